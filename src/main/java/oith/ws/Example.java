/*
 * Runs the services end to end against a running MongoDB. It opens the AppConfig context, stores
 * two users, looks one up by username and runs a paged search. It then stores a profile tied to
 * one user and a remember-me token, and reads each back through its service. The
 * try-with-resources closes the context when main returns or throws.
 */
package oith.ws;

import java.util.Date;

import oith.ws.dom.core.Profile;
import oith.ws.dom.core.RememberMeToken;
import oith.ws.dom.core.User;
import oith.ws.dto._SearchDTO;
import oith.ws.service.ProfileService;
import oith.ws.service.RememberMeTokenService;
import oith.ws.service.UserService;

import org.springframework.context.annotation.AnnotationConfigApplicationContext;
import org.springframework.security.web.authentication.rememberme.PersistentRememberMeToken;

/**
 * Stores two users, a profile and a remember-me token through the services, and prints what comes
 * back. Needs a MongoDB server (or the stand-in in stubs/) at mongo.host/mongo.port.
 */
public class Example {

	public static void main(String[] args) {
		try (AnnotationConfigApplicationContext context = new AnnotationConfigApplicationContext(
				AppConfig.class)) {
			UserService userService = context.getBean(UserService.class);
			User ann = user("ann", "Ann Smith");
			userService.create(ann);
			userService.create(user("bob", "Bob Jones"));
			System.out.println("Found by username: " + userService.findByUsername("ann"));
			// page keeps its default of 0, the first page; only the size and the term are set.
			_SearchDTO search = new _SearchDTO();
			search.setPageSize(10);
			search.setSearchTerm("jones");
			System.out.println("Search 'jones': " + userService.search(search));

			// The profile is built from the same ann object that was passed to create, and
			// findByUser(ann) looks it up by that user.
			Profile profile = new Profile(ann);
			profile.setFirstName("Ann");
			profile.setLastName("Smith");
			ProfileService profileService = context.getBean(ProfileService.class);
			profileService.create(profile);
			System.out.println("Profile: " + profileService.findByUser(ann));

			RememberMeTokenService tokens = context.getBean(RememberMeTokenService.class);
			RememberMeToken token = new RememberMeToken();
			token.setUsername("ann");
			// The timestamp makes the series differ from run to run, because getTokenForSeries
			// looks tokens up by series.
			token.setSeries("series-" + System.currentTimeMillis());
			token.setTokenValue("value");
			token.setDate(new Date());
			tokens.create(token);
			// The result is Spring Security's own token type, not the stored RememberMeToken
			// document.
			PersistentRememberMeToken stored = tokens.getTokenForSeries(token.getSeries());
			System.out.println("Token by series: " + stored.getSeries() + " of "
					+ stored.getUsername() + ", last used " + stored.getDate());
		}
	}

	/**
	 * Only the two names are set; the id stays null until a save.
	 */
	private static User user(String username, String fullName) {
		User user = new User();
		user.setUsername(username);
		user.setFullName(fullName);
		return user;
	}

}
