/*
 * Manages User documents in MongoDB, with single lookups and writes through UserRepository and the
 * paged listing and search built as MongoTemplate queries sorted by fullName. Update copies from
 * the argument onto the stored user before saving, and the paged methods report their totals by
 * setting them on the _SearchDTO passed in.
 */
package oith.ws.service;

import java.util.List;
import java.util.regex.Pattern;

import oith.ws.dom.core.User;
import oith.ws.dto._SearchDTO;
import oith.ws.exception.UserNotFoundException;
import oith.ws.repo.UserRepository;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.data.domain.PageRequest;
import org.springframework.data.domain.Sort;
import org.springframework.data.mongodb.core.MongoTemplate;
import org.springframework.data.mongodb.core.query.Criteria;
import org.springframework.data.mongodb.core.query.Query;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

@Service("userService")
@Transactional(readOnly = true)
public class UserServiceImpl implements UserService {

	private static final Logger LOGGER = LoggerFactory
			.getLogger(UserServiceImpl.class);

	@Autowired
	private UserRepository userRepository;

	@Autowired
	private MongoTemplate mongoTemplate;

	public void setUserRepository(UserRepository userRepository) {
		this.userRepository = userRepository;
	}

	public MongoTemplate getMongoTemplate() {
		return mongoTemplate;
	}

	@Override
	@Transactional
	public User create(User user) {
		LOGGER.debug("Creating a new user with information: " + user);
		return userRepository.save(user);
	}

	@Override
	@Transactional
	public User findByUsername(String username) {
		// Returns null when no user has this username.
		return userRepository.findByUsername(username);
	}
	
	@Override
	@Transactional
	public User findById(String id) {
		return userRepository.findOne(id);
	}

	@Override
	@Transactional(rollbackFor = UserNotFoundException.class)
	public User delete(String userId) throws UserNotFoundException {
		// The lookup turns an unknown id into UserNotFoundException, and rollbackFor makes that
		// checked exception roll the transaction back.
		User user = userRepository.findOne(userId);
		if (user == null) {
			throw new UserNotFoundException();
		}
		userRepository.delete(user);
		return user;
	}

	@Override
	@Transactional
	public Iterable<User> findAll() {
		return userRepository.findAll();
	}

	@Override
	@Transactional(rollbackFor = UserNotFoundException.class)
	public User update(User updated,String cols) throws UserNotFoundException {
		// The stored user is both the copy target and the object saved, so the argument is never
		// written as such; a null here means the id is unknown.
		User user = userRepository.findOne(updated.getId());
		if (user == null) {
			throw new UserNotFoundException();
		}
		// A failed copy, such as a name in cols that is no property, throws before anything is saved.
		try {
			MacUtils.copyProperties(user, updated, cols);
		} catch (Exception e) {
			// Wrapping any failure in an unchecked exception leaves the declared checked
			// exceptions unchanged and carries cols and the cause to the caller.
			throw new IllegalArgumentException("Cannot copy " + cols + ": " + e, e);

		}
		user = userRepository.save(user);
		return user;
	}

	@Override
	@Transactional
	public List<User> findAll(_SearchDTO pageable) {
		Query query = new Query();
		// PageRequest counts pages from zero and needs a size of at least one.
		PageRequest request = new PageRequest(pageable.getPage(),
				pageable.getPageSize(), new Sort(Sort.Direction.ASC, new String[]{"fullName"}));
		query.with(request);
		List<User> users = mongoTemplate.find(query, User.class);
		long totalRecs = mongoTemplate.count(query, User.class);
		// A partial last page counts as a page: 5 records at page size 2 give 2.5, rounded up to
		// 3.
		pageable.setTotalPages((int) Math.ceil(1.0 * totalRecs
				/ pageable.getPageSize()));
		pageable.setTotalRecs(totalRecs);
		return users;
	}

	@Override
	@Transactional
	public List<User> search(_SearchDTO pageable) {
		LOGGER.debug("Searching accBnks with search criteria: " + pageable);
		// case-insensitive regex match on either field, built without string concatenation
		String term = Pattern.quote(String.valueOf(pageable.getSearchTerm()));
		Query query = new Query(new Criteria().orOperator(
				Criteria.where("loginId").regex(term, "i"),
				Criteria.where("fullName").regex(term, "i")));
		PageRequest request = new PageRequest(pageable.getPage(),
				pageable.getPageSize(), new Sort(Sort.Direction.ASC, new String[]{"fullName"}));
		query.with(request);
		List<User> users = mongoTemplate.find(query, User.class);
		long totalRecs = mongoTemplate.count(query, User.class);
		System.out.println("data on srach: " + totalRecs + " data: " + users);
		pageable.setTotalPages((int) Math.ceil(1.0 * totalRecs
				/ pageable.getPageSize()));
		System.out.println("yyyyyyyyy: rr:" + (int) Math.ceil(1.5));
		pageable.setTotalRecs(totalRecs);
		return users;
	}

}
