/*
 * Service contract for stored remember-me tokens: it extends Spring Security's
 * PersistentTokenRepository, so one implementation serves both the remember-me login support and
 * the application's own CRUD, paging and search calls.
 */
package oith.ws.service;

import java.util.List;

import oith.ws.dom.core.RememberMeToken;
import oith.ws.dto._SearchDTO;
import oith.ws.exception.RememberMeTokenNotFoundException;

import org.springframework.security.web.authentication.rememberme.PersistentTokenRepository;

public interface RememberMeTokenService extends PersistentTokenRepository{

	RememberMeToken findById(String id);

	RememberMeToken create(RememberMeToken rememberMeToken);

	RememberMeToken update(RememberMeToken updated) throws RememberMeTokenNotFoundException;

	RememberMeToken delete(String id) throws RememberMeTokenNotFoundException;

	List<RememberMeToken> search(_SearchDTO pageable);

	List<RememberMeToken> findAll(_SearchDTO pageable);

	Iterable<RememberMeToken> findAll();


}
