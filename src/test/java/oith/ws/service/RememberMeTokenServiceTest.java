/*
 * Tests the "rememberMeTokenService" bean, fetched as its implementation class so every method it
 * has can be called. These include the create/find CRUD calls and their add/get/getAll aliases,
 * paging and search, and the series-based methods for persistent remember-me logins. Each token
 * gets a fixed date and a token value derived from its series, and series() lists results for
 * comparison as strings.
 */
package oith.ws.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import oith.ws.AbstContextTest;
import oith.ws.dom.core.RememberMeToken;
import oith.ws.dom.core.User;
import oith.ws.dto._SearchDTO;
import oith.ws.exception.RememberMeTokenNotFoundException;

import org.junit.Before;
import org.junit.Test;
import org.springframework.security.web.authentication.rememberme.PersistentRememberMeToken;

public class RememberMeTokenServiceTest extends AbstContextTest {

	private RememberMeTokenServiceImpl tokenService;

	@Before
	public void getService() {
		// getBean with a required type fails if the bean named "rememberMeTokenService" is not of
		// that class.
		tokenService = context.getBean("rememberMeTokenService", RememberMeTokenServiceImpl.class);
	}

	private static RememberMeToken token(String username, String series) {
		RememberMeToken token = new RememberMeToken();
		token.setUsername(username);
		token.setSeries(series);
		token.setTokenValue("value-" + series);
		// A fixed date, 1000 ms after the epoch, keeps the stored values predictable.
		token.setDate(new Date(1000));
		return token;
	}

	private static List<String> series(Iterable<RememberMeToken> tokens) {
		List<String> series = new ArrayList<String>();
		for (RememberMeToken token : tokens) {
			series.add(token.getSeries());
		}
		return series;
	}

	@Test
	public void storedTokensAreFoundByIdAndInAll() {
		RememberMeToken created = tokenService.create(token("ann", "s1"));
		// add reports success as a boolean; for a null token it returns false instead of throwing.
		assertTrue(tokenService.add(token("bob", "s2")));
		assertFalse(tokenService.add(null));
		assertEquals("s1", tokenService.findById(created.getId()).getSeries());
		// get(id) returns the same token as findById, and getAll below lists the same tokens as
		// findAll.
		assertEquals("ann", tokenService.get(created.getId()).getUsername());
		assertEquals(2, series(tokenService.findAll()).size());
		assertEquals(2, series(tokenService.getAll()).size());
	}

	@Test
	public void updateCopiesEveryPropertyOntoTheStoredToken() throws Exception {
		RememberMeToken stored = tokenService.create(token("ann", "s1"));
		// A copy with a different series, made to carry the stored id, with the token value
		// cleared below.
		RememberMeToken changes = token("ann", "s9");
		changes.setId(stored.getId());
		changes.setTokenValue(null);
		// Every property is copied, so the null tokenValue also replaces the stored value; the
		// user and profile updates can instead be limited to named columns.
		tokenService.update(changes);
		RememberMeToken found = tokenService.findById(stored.getId());
		assertEquals("s9", found.getSeries());
		assertNull(found.getTokenValue());
	}

	@Test
	public void deleteRemovesAndReturnsTheToken() throws Exception {
		RememberMeToken stored = tokenService.create(token("ann", "s1"));
		assertEquals("s1", tokenService.delete(stored.getId()).getSeries());
		assertNull(tokenService.findById(stored.getId()));
	}

	@Test
	public void unknownIdOnUpdateAndDeleteThrows() {
		tokenService.create(token("ann", "s1"));
		// An unknown id makes both update and delete throw RememberMeTokenNotFoundException, and
		// the one stored token stays.
		RememberMeToken changes = token("bob", "s2");
		changes.setId("unknown");
		try {
			tokenService.update(changes);
			fail("update of an unknown id");
		} catch (RememberMeTokenNotFoundException expected) {
		}
		try {
			tokenService.delete("unknown");
			fail("delete of an unknown id");
		} catch (RememberMeTokenNotFoundException expected) {
		}
		assertEquals("[s1]", series(tokenService.findAll()).toString());
	}

	@Test
	public void findAllPagesAndCountsPages() {
		tokenService.create(token("ann", "s1"));
		tokenService.create(token("bob", "s2"));
		tokenService.create(token("carl", "s3"));
		// The second page of size 2 holds one of three tokens, and the totals written back are 3
		// records and 2 pages.
		_SearchDTO second = page(1, 2, null);
		assertEquals(1, tokenService.findAll(second).size());
		assertEquals(3, second.getTotalRecs());
		assertEquals(2, second.getTotalPages());
	}

	@Test
	public void searchAndGetByUserFindTheUsersTokens() {
		tokenService.create(token("ann", "s1"));
		tokenService.create(token("bob", "s2"));
		tokenService.create(token("ann", "s3"));
		// The search matches the username without regard to case: ANN finds both of ann's tokens.
		_SearchDTO search = page(0, 10, "ANN");
		assertEquals(2, tokenService.search(search).size());
		assertEquals(2, search.getTotalRecs());
		// An unsaved User with only a username is enough: get(User) finds tokens by that name,
		// here only s2.
		User bob = new User();
		bob.setUsername("bob");
		assertEquals("[s2]", series(tokenService.get(bob)).toString());
	}

	@Test
	public void persistentRememberMeLoginStoresRenewsAndRemovesTokens() {
		// createNewToken stores the framework's token type; ann gets two series and bob gets one.
		tokenService.createNewToken(new PersistentRememberMeToken("ann", "s1", "v1", new Date(1000)));
		tokenService.createNewToken(new PersistentRememberMeToken("ann", "s2", "v2", new Date(1000)));
		tokenService.createNewToken(new PersistentRememberMeToken("bob", "s3", "v3", new Date(1000)));
		PersistentRememberMeToken found = tokenService.getTokenForSeries("s1");
		assertEquals("ann", found.getUsername());
		assertEquals("v1", found.getTokenValue());
		// Changes the token value and last-used date of series s1; getTokenForSeries then shows
		// both.
		tokenService.updateToken("s1", "v1b", new Date(2000));
		found = tokenService.getTokenForSeries("s1");
		assertEquals("v1b", found.getTokenValue());
		assertEquals(new Date(2000), found.getDate());
		// Deletes every token of ann, so both s1 and s2 go and only bob's s3 remains.
		tokenService.removeUserTokens("ann");
		assertNull(tokenService.getTokenForSeries("s1"));
		assertEquals("[s3]", series(tokenService.findAll()).toString());
	}

	@Test
	public void unknownSeriesIsNotFoundAndNotUpdated() {
		// Updating a series that does not exist neither throws nor creates a document, and the
		// lookup then returns null.
		tokenService.updateToken("unknown", "v", new Date());
		assertNull(tokenService.getTokenForSeries("unknown"));
		assertEquals("[]", series(tokenService.findAll()).toString());
	}

}
