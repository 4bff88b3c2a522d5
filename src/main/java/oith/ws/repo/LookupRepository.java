/*
 * Spring Data CRUD repository for Lookup keyed by String ids, with no extra queries.
 */
package oith.ws.repo;

import oith.ws.dom.core.Lookup;

import org.springframework.data.repository.CrudRepository;

public interface LookupRepository extends CrudRepository<Lookup, String> {

}
