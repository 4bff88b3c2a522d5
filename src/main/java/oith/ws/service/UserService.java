/*
 * Contract for user accounts: lookup by username or id, create, delete, an update that also takes
 * a cols string, and paged listing and search through _SearchDTO.
 */
package oith.ws.service;

import java.util.List;

import oith.ws.dom.core.User;
import oith.ws.dto._SearchDTO;
import oith.ws.exception.UserNotFoundException;

public interface UserService {

	User findByUsername(String username);

	User findById(String id);

	User create(User user);

	User update(User updated,String cols) throws UserNotFoundException;

	User delete(String userId) throws UserNotFoundException;

	List<User> search(_SearchDTO pageable);

	List<User> findAll(_SearchDTO pageable);

	Iterable<User> findAll();


}
