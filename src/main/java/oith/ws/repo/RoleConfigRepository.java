/*
 * Spring Data CRUD repository for RoleConfig keyed by String ids, with no extra queries.
 */
package oith.ws.repo;

import oith.ws.dom.core.RoleConfig;

import org.springframework.data.repository.CrudRepository;

public interface RoleConfigRepository extends CrudRepository<RoleConfig, String> {

}
