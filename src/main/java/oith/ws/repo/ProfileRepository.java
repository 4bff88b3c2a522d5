/*
 * CRUD repository for Profile. findByUser is a query derived from its name and returns null when
 * no profile matches.
 */
package oith.ws.repo;

import oith.ws.dom.core.Profile;
import oith.ws.dom.core.User;

import org.springframework.data.repository.CrudRepository;

public interface ProfileRepository extends CrudRepository<Profile, String> {

    Profile findByUser(User user);

}
