/*
 * Stores RememberMeToken documents in MongoDB for two kinds of callers. Spring Security's
 * persistent remember-me support calls createNewToken at login, getTokenForSeries when a cookie
 * returns, updateToken to record each new token value and removeUserTokens to drop a user's
 * tokens, keyed by series or username through the repository. The other methods give the
 * application CRUD, paging and case-insensitive search, the paged ones writing totals back into
 * the _SearchDTO they receive.
 */
package oith.ws.service;

import java.lang.reflect.InvocationTargetException;
import java.util.Date;
import java.util.List;
import java.util.regex.Pattern;

import oith.ws.dom.core.Post;
import oith.ws.dom.core.RememberMeToken;
import oith.ws.dom.core.User;
import oith.ws.dto._SearchDTO;
import oith.ws.exception.RememberMeTokenNotFoundException;
import oith.ws.repo.RememberMeTokenRepository;

import org.apache.commons.beanutils.PropertyUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.data.domain.PageRequest;
import org.springframework.data.domain.Sort;
import org.springframework.data.mongodb.core.MongoTemplate;
import org.springframework.data.mongodb.core.query.Criteria;
import org.springframework.data.mongodb.core.query.Query;
import org.springframework.security.web.authentication.rememberme.PersistentRememberMeToken;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

@Service("rememberMeTokenService")
@Transactional(readOnly = true)
public class RememberMeTokenServiceImpl implements RememberMeTokenService {

	private static final Logger LOGGER = LoggerFactory
			.getLogger(RememberMeTokenServiceImpl.class);

	@Autowired
	private RememberMeTokenRepository rememberMeTokenRepository;

	@Autowired
	private MongoTemplate mongoTemplate;

	public void setRememberMeTokenRepository(
			RememberMeTokenRepository rememberMeTokenRepository) {
		this.rememberMeTokenRepository = rememberMeTokenRepository;
	}

	public MongoTemplate getMongoTemplate() {
		return mongoTemplate;
	}

	public RememberMeTokenServiceImpl() {
		super();
	}

	/**
	 * Only the repository is supplied here; mongoTemplate comes from field injection, so the
	 * paged, search and Post or User lookups need an instance built by the Spring container.
	 */
	public RememberMeTokenServiceImpl(
			RememberMeTokenRepository rememberMeTokenRepository) {
		super();
		this.rememberMeTokenRepository = rememberMeTokenRepository;
	}

	@Override
	@Transactional
	public RememberMeToken create(RememberMeToken rememberMeToken) {
		LOGGER.debug("Creating a new user with information: " + rememberMeToken);
		return rememberMeTokenRepository.save(rememberMeToken);
	}

	@Override
	@Transactional
	public RememberMeToken findById(String id) {
		return rememberMeTokenRepository.findOne(id);
	}

	@Override
	@Transactional(rollbackFor = RememberMeTokenNotFoundException.class)
	public RememberMeToken delete(String id)
			throws RememberMeTokenNotFoundException {
		// The lookup turns an unknown id into RememberMeTokenNotFoundException; rollbackFor is
		// given because a checked exception would not roll back by default.
		RememberMeToken rememberMeToken = rememberMeTokenRepository.findOne(id);
		if (rememberMeToken == null) {
			throw new RememberMeTokenNotFoundException();
		}
		rememberMeTokenRepository.delete(rememberMeToken);
		return rememberMeToken;
	}

	@Override
	@Transactional
	public Iterable<RememberMeToken> findAll() {
		return rememberMeTokenRepository.findAll();
	}

	@Override
	@Transactional(rollbackFor = RememberMeTokenNotFoundException.class)
	public RememberMeToken update(RememberMeToken updated)
			throws RememberMeTokenNotFoundException {
		RememberMeToken rememberMeToken = rememberMeTokenRepository.findOne(updated
				.getId());
		if (rememberMeToken == null) {
			throw new RememberMeTokenNotFoundException();
		}
		try {
			// PropertyUtils.copyProperties takes the destination first, writing readable
			// properties of updated onto the stored token one by one; on a failure the error is
			// only logged and the save below still runs with whatever was copied before it.
			PropertyUtils.copyProperties(rememberMeToken, updated);
		} catch (IllegalAccessException | InvocationTargetException
				| NoSuchMethodException e) {
			LOGGER.info("No user found with err: " + e);
		}
		rememberMeTokenRepository.save(rememberMeToken);
		// The caller gets back its own argument, not the object handed to save.
		return updated;
	}

	@Override
	@Transactional
	public List<RememberMeToken> findAll(_SearchDTO pageable) {
		Query query = new Query();
		PageRequest request = new PageRequest(pageable.getPage(),
				pageable.getPageSize(), new Sort(Sort.Direction.ASC, new String[]{"rememberMeTokenKeyword","slNo","name"}));
		query.with(request);

		List<RememberMeToken> rememberMeTokens = mongoTemplate.find(query,
				RememberMeToken.class);
		long totalRecs = mongoTemplate.count(query, RememberMeToken.class);
		// Rounds up, so 41 records at page size 20 give 2.05, which becomes 3 pages.
		pageable.setTotalPages((int) Math.ceil(1.0 * totalRecs
				/ pageable.getPageSize()));
		pageable.setTotalRecs(totalRecs);
		return rememberMeTokens;
	}

	@Override
	@Transactional
	public List<RememberMeToken> search(_SearchDTO pageable) {
		LOGGER.debug("Searching accBnks with search criteria: " + pageable);
		// case-insensitive regex match on any of the fields, built without string concatenation
		String term = Pattern.quote(String.valueOf(pageable.getSearchTerm()));
		Query query = new Query(new Criteria().orOperator(
				Criteria.where("code").regex(term, "i"),
				Criteria.where("rememberMeTokenKeyword").regex(term, "i"),
				Criteria.where("username").regex(term, "i")));
		PageRequest request = new PageRequest(pageable.getPage(),
				pageable.getPageSize(), new Sort(Sort.Direction.ASC, new String[]{"rememberMeTokenKeyword","slNo","name"}));
		query.with(request);

		List<RememberMeToken> rememberMeTokens = mongoTemplate.find(query,
				RememberMeToken.class);
		long totalRecs = mongoTemplate.count(query, RememberMeToken.class);
		System.out.println("data on srach: " + totalRecs + " data: " + rememberMeTokens);
		pageable.setTotalPages((int) Math.ceil(1.0 * totalRecs
				/ pageable.getPageSize()));
		System.out.println("yyyyyyyyy: rr:" + (int) Math.ceil(1.5));
		pageable.setTotalRecs(totalRecs);
		return rememberMeTokens;
	}
	
	public Iterable<RememberMeToken> getAll() {
		return rememberMeTokenRepository.findAll();
	}

	public RememberMeToken get(String id) {
		return rememberMeTokenRepository.findOne(id);
	}
	
	public boolean add(RememberMeToken rememberMeToken) {
		// Returns true once save completes and false when it throws; the exception is printed, not
		// passed on.
		try {
			rememberMeTokenRepository.save(rememberMeToken);
			return true;
		} catch (Exception e) {
			e.printStackTrace();
		}
		return false;
	}

	public List<RememberMeToken> get(Post post) {
		// Matches tokens whose post field is a DBRef to this post: the reference is stored as a
		// $ref and $id pair, so the query targets its $id.
		Query query = new Query(Criteria.where("post.$id").is(
				post.getId()));
		return mongoTemplate.find(query, RememberMeToken.class);
	}

	public List<RememberMeToken> get(User user) {
		// A token holds its user by username.
		Query query = new Query(Criteria.where("username").is(
				user.getUsername()));
		return mongoTemplate.find(query, RememberMeToken.class);
	}

	@Override
	public void createNewToken(PersistentRememberMeToken token) {
		// Wraps Spring Security's token in the domain document so the repository can store it.
		RememberMeToken newToken = new RememberMeToken(token);
		rememberMeTokenRepository.save(newToken);
	}

	@Override
	public void updateToken(String series, String tokenValue, Date lastUsed) {
		// Tokens are found by series, which stays fixed while the token value changes; an unknown
		// series leaves the store untouched and raises nothing.
		RememberMeToken token = rememberMeTokenRepository.findBySeries(series);
		if (token != null) {
			token.setTokenValue(tokenValue);
			token.setDate(lastUsed);
			rememberMeTokenRepository.save(token);
		}
	}

	@Override
	public PersistentRememberMeToken getTokenForSeries(String seriesId) {
		RememberMeToken token = rememberMeTokenRepository
				.findBySeries(seriesId);
		if (token != null) {
			return new PersistentRememberMeToken(token.getUsername(),
					token.getSeries(), token.getTokenValue(), token.getDate());
		}
		// Null tells Spring Security that no token exists for this series, and the cookie is then
		// rejected.
		return null;
	}

	@Override
	public void removeUserTokens(String username) {
		List<RememberMeToken> tokens = rememberMeTokenRepository.findByUsername(
				username);
		// Deletes every token stored under this username; an empty list deletes nothing.
		rememberMeTokenRepository.delete(tokens);

	}
}
