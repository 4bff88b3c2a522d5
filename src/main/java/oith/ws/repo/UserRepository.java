/*
 * CRUD repository for User. findByUsername returns the single matching user, or null when none
 * matches.
 */
package oith.ws.repo;

import oith.ws.dom.core.User;

import org.springframework.data.repository.CrudRepository;

public interface UserRepository extends CrudRepository<User, String> {

    User findByUsername(String username);

}
