/*
 * Tests the "profileService" bean through its interface against the shared in-memory MongoDB. The
 * helpers store a user before each profile, because a profile is built from a user. firstNames
 * turns the results into a list whose toString can be compared. The cases cover lookups, refusals
 * on save, full and column-limited updates, delete, unknown ids, and paged listing and search with
 * their totals.
 */
package oith.ws.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.fail;

import java.util.ArrayList;
import java.util.List;

import javax.validation.ConstraintViolationException;

import oith.ws.AbstContextTest;
import oith.ws.dom.core.Profile;
import oith.ws.dom.core.User;
import oith.ws.dto._SearchDTO;
import oith.ws.exception.ProfileNotFoundException;

import org.junit.Before;
import org.junit.Test;
import org.springframework.dao.DuplicateKeyException;

public class ProfileServiceTest extends AbstContextTest {

	private ProfileService profileService;

	private UserService userService;

	@Before
	public void getServices() {
		// Fetched by bean name and cast, so a bean named "profileService" must exist and implement
		// the interface.
		profileService = (ProfileService) context.getBean("profileService");
		userService = (UserService) context.getBean("userService");
	}

	/**
	 * Returns what create gives back, so the profile can refer to a stored user.
	 */
	private User user(String username) {
		User user = new User();
		user.setUsername(username);
		return userService.create(user);
	}

	private Profile create(User user, String firstName, String lastName) {
		Profile profile = new Profile(user);
		profile.setFirstName(firstName);
		profile.setLastName(lastName);
		return profileService.create(profile);
	}

	/**
	 * An ordered list, so its toString gives forms such as "[Ann]" to compare against.
	 */
	private static List<String> firstNames(Iterable<Profile> profiles) {
		List<String> names = new ArrayList<String>();
		for (Profile profile : profiles) {
			names.add(profile.getFirstName());
		}
		return names;
	}

	@Test
	public void createdProfileIsFoundByUserByIdAndInAll() {
		User ann = user("ann");
		Profile profile = create(ann, "Ann", "Smith");
		create(user("bob"), "Bob", "Jones");
		assertEquals(profile.getId(), profileService.findByUser(ann).getId());
		assertEquals("ann", profileService.findById(profile.getId()).getUser().getUsername());
		// findAll without a page returns every stored profile.
		assertEquals(2, firstNames(profileService.findAll()).size());
	}

	@Test
	public void saveRefusesASecondProfileForOneUserAndAMissingFirstName() {
		User ann = user("ann");
		create(ann, "Ann", "Smith");
		try {
			// The same user again: the save is refused with DuplicateKeyException, so one user can
			// have only one profile.
			create(ann, "Annie", "Smith");
			fail("second profile for one user");
		} catch (DuplicateKeyException expected) {
		}
		try {
			// The validating listener rejects the null firstName with ConstraintViolationException
			// before anything is written.
			create(user("bob"), null, "Jones");
			fail("profile without firstName");
		} catch (ConstraintViolationException expected) {
		}
		// Neither refused save left a document behind.
		assertEquals("[Ann]", firstNames(profileService.findAll()).toString());
	}

	@Test
	public void updateSavesAsGivenOrCopiesOnlyTheNamedProperties() throws Exception {
		Profile stored = create(user("ann"), "Ann", "Smith");
		// A new object that carries the stored id holds the incoming changes; its first and last
		// names both differ from the stored ones.
		Profile changes = new Profile(stored.getUser());
		changes.setId(stored.getId());
		changes.setFirstName("Annie");
		changes.setLastName("Jones");
		// Only lastName is copied onto the stored profile, so firstName stays Ann.
		profileService.update(changes, "lastName");
		Profile found = profileService.findById(stored.getId());
		assertEquals("Ann", found.getFirstName());
		assertEquals("Jones", found.getLastName());
		changes.setLastName("Brown");
		try {
			// nickname is not a property of Profile, so update throws IllegalArgumentException.
			// The check below shows that Brown was not saved either, even though lastName comes
			// first in the list.
			profileService.update(changes, "lastName,nickname");
			fail("update with a column that is no property");
		} catch (IllegalArgumentException expected) {
		}
		assertEquals("Jones", profileService.findById(stored.getId()).getLastName());
		changes.setLastName(null);
		// The one-argument update saves the object as given: firstName becomes Annie and the null
		// lastName replaces Jones.
		profileService.update(changes);
		found = profileService.findById(stored.getId());
		assertEquals("Annie", found.getFirstName());
		assertNull(found.getLastName());
	}

	@Test
	public void deleteRemovesAndReturnsTheProfile() throws Exception {
		Profile profile = create(user("ann"), "Ann", "Smith");
		// delete returns the removed profile, so its fields can still be read.
		assertEquals("Ann", profileService.delete(profile.getId()).getFirstName());
		assertNull(profileService.findById(profile.getId()));
	}

	@Test
	public void unknownIdOnUpdateWithColumnsAndDeleteThrows() {
		create(user("ann"), "Ann", "Smith");
		// Only the id is set, so the update must fail on looking up that id.
		Profile changes = new Profile();
		changes.setId("unknown");
		try {
			profileService.update(changes, "lastName");
			fail("update of an unknown id");
		} catch (ProfileNotFoundException expected) {
		}
		try {
			profileService.delete("unknown");
			fail("delete of an unknown id");
		} catch (ProfileNotFoundException expected) {
		}
		// Both failed calls left the stored profile in place.
		assertEquals("[Ann]", firstNames(profileService.findAll()).toString());
	}

	@Test
	public void findAllPagesAndCountsPages() {
		create(user("ann"), "Ann", "Smith");
		create(user("bob"), "Bob", "Jones");
		create(user("carl"), "Carl", "Brown");
		// Page 1 is the second page: with size 2 it holds only the third of three profiles. The
		// totals come back in the same object: 3 records, and 3/2 rounded up gives 2 pages.
		_SearchDTO second = page(1, 2, null);
		assertEquals(1, profileService.findAll(second).size());
		assertEquals(3, second.getTotalRecs());
		assertEquals(2, second.getTotalPages());
	}

	@Test
	public void searchFindsByFirstOrLastNameIgnoringCase() {
		create(user("ann"), "Ann", "Smith");
		create(user("bob"), "Bob", "Jones");
		// The mixed-case term matches Ann's first name, and JONES below matches Bob's last name,
		// so both fields are searched without regard to case.
		_SearchDTO byFirst = page(0, 10, "aNN");
		assertEquals("[Ann]", firstNames(profileService.search(byFirst)).toString());
		assertEquals(1, byFirst.getTotalRecs());
		assertEquals("[Bob]", firstNames(profileService.search(page(0, 10, "JONES"))).toString());
	}

}
