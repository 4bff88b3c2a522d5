/*
 * Tests the "userService" bean against the shared in-memory MongoDB. create stores a user with a
 * username and full name, and usernames() flattens the results into a list for comparison as
 * strings. The cases cover lookups by username and id, updates limited to named properties,
 * delete, unknown ids, an unknown property, paging in full-name order with totals, and a search
 * over login id and full name.
 */
package oith.ws.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.fail;

import java.util.ArrayList;
import java.util.List;

import oith.ws.AbstContextTest;
import oith.ws.dom.core.User;
import oith.ws.dto._SearchDTO;
import oith.ws.exception.UserNotFoundException;

import org.junit.Before;
import org.junit.Test;

public class UserServiceTest extends AbstContextTest {

	private UserService userService;

	@Before
	public void getService() {
		userService = (UserService) context.getBean("userService");
	}

	/**
	 * Returns the user that create gives back, whose assigned id the later lookups use.
	 */
	private User create(String username, String fullName) {
		User user = new User();
		user.setUsername(username);
		user.setFullName(fullName);
		return userService.create(user);
	}

	private static List<String> usernames(Iterable<User> users) {
		List<String> names = new ArrayList<String>();
		for (User user : users) {
			names.add(user.getUsername());
		}
		return names;
	}

	@Test
	public void createdUserIsFoundByUsernameByIdAndInAll() {
		User ann = create("ann", "Ann Smith");
		create("bob", "Bob Jones");
		assertEquals(ann.getId(), userService.findByUsername("ann").getId());
		assertEquals("Ann Smith", userService.findById(ann.getId()).getFullName());
		// A username that no user has gives null, not an exception.
		assertNull(userService.findByUsername("carl"));
		assertEquals(2, usernames(userService.findAll()).size());
	}

	@Test
	public void updateCopiesOnlyTheNamedProperties() throws Exception {
		User ann = create("ann", "Ann Smith");
		User changes = new User();
		changes.setId(ann.getId());
		changes.setUsername("annie");
		changes.setFullName("Ann Jones");
		// Only fullName is copied, so the changed username annie is not stored; update returns the
		// saved user with the new name.
		assertEquals("Ann Jones", userService.update(changes, "fullName").getFullName());
		User stored = userService.findById(ann.getId());
		assertEquals("ann", stored.getUsername());
		assertEquals("Ann Jones", stored.getFullName());
		changes.setFullName("Ann Brown");
		try {
			// nickname is not a property of User, so update throws IllegalArgumentException, and
			// Ann Brown is not stored even though fullName comes first in the list.
			userService.update(changes, "fullName,nickname");
			fail("update with a column that is no property");
		} catch (IllegalArgumentException expected) {
		}
		assertEquals("Ann Jones", userService.findById(ann.getId()).getFullName());
	}

	@Test
	public void deleteRemovesAndReturnsTheUser() throws Exception {
		User ann = create("ann", "Ann Smith");
		assertEquals("ann", userService.delete(ann.getId()).getUsername());
		assertNull(userService.findById(ann.getId()));
	}

	@Test
	public void unknownIdOnUpdateAndDeleteThrowsAndWritesNothing() {
		create("ann", "Ann Smith");
		User changes = new User();
		changes.setId("unknown");
		changes.setFullName("Nobody");
		// An unknown id makes both update and delete throw UserNotFoundException, and the stored
		// user keeps its full name.
		try {
			userService.update(changes, "fullName");
			fail("update of an unknown id");
		} catch (UserNotFoundException expected) {
		}
		try {
			userService.delete("unknown");
			fail("delete of an unknown id");
		} catch (UserNotFoundException expected) {
		}
		assertEquals("[ann]", usernames(userService.findAll()).toString());
		assertEquals("Ann Smith", userService.findByUsername("ann").getFullName());
	}

	@Test
	public void findAllPagesByFullNameAndCountsPages() {
		// Stored in the order c, a, b but listed by full name (Ann, Bob, Carl), so page 0 is [a,
		// b] and page 1 is [c].
		create("c", "Carl");
		create("a", "Ann");
		create("b", "Bob");
		// The totals come back in the DTO: 3 records, and 3/2 rounded up gives 2 pages.
		_SearchDTO second = page(1, 2, null);
		assertEquals("[c]", usernames(userService.findAll(second)).toString());
		assertEquals(3, second.getTotalRecs());
		assertEquals(2, second.getTotalPages());
		assertEquals("[a, b]", usernames(userService.findAll(page(0, 2, null))).toString());
		try {
			// A page size of 0 is refused with IllegalArgumentException.
			userService.findAll(page(0, 0, null));
			fail("page size 0");
		} catch (IllegalArgumentException expected) {
		}
	}

	@Test
	public void searchMatchesLoginIdOrFullNameIgnoringCaseAndTakesTheTermLiterally() {
		create("ann", "Ann Smith");
		create("bob", "Bob Jones");
		// abc has no full name that ABC could match, so finding it shows that the search also
		// covers the login id.
		create("abc", "Carl");
		_SearchDTO byName = page(0, 10, "JONES");
		assertEquals("[bob]", usernames(userService.search(byName)).toString());
		assertEquals(1, byName.getTotalRecs());
		assertEquals("[abc]", usernames(userService.search(page(0, 10, "ABC"))).toString());
		// As a regular expression a.c would match abc, so the empty result shows the term is
		// matched as plain text.
		assertEquals("[]", usernames(userService.search(page(0, 10, "a.c"))).toString());
	}

}
