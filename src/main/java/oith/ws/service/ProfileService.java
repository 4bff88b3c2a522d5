/*
 * Declares the profile operations: lookups by user or id, create, a full update and one limited to
 * named columns, delete, and paged listing or searching. The paged methods report their totals
 * through the given _SearchDTO.
 */
package oith.ws.service;

import java.util.List;

import oith.ws.dom.core.Profile;
import oith.ws.dom.core.User;
import oith.ws.dto._SearchDTO;
import oith.ws.exception.ProfileNotFoundException;

public interface ProfileService {

	Profile findByUser(User user);

	Profile findById(String id);

	Profile create(Profile profile);

	/**
	 * Per the tests, this saves updated as given, so a null field clears the stored value.
	 */
	Profile update(Profile updated) throws ProfileNotFoundException;

	/**
	 * Throws ProfileNotFoundException when no stored profile has the id of updated.
	 */
	Profile update(Profile updated,String cols) throws ProfileNotFoundException;

	Profile delete(String id) throws ProfileNotFoundException;

	/**
	 * Per the tests, this matches the first or last name without regard to case.
	 */
	List<Profile> search(_SearchDTO pageable);

	List<Profile> findAll(_SearchDTO pageable);

	Iterable<Profile> findAll();


}
