/*
 * Manages Profile documents in MongoDB: single lookups, creates, saves and deletes go through
 * ProfileRepository, while the paged listing and the name search build Query objects for
 * MongoTemplate. Both paged methods write page totals back into the _SearchDTO they receive, so
 * the caller reads the list from the return value and the totals from its own argument. The
 * class-level read-only transaction is overridden by a read-write one on each interface method.
 */
package oith.ws.service;

import java.util.List;
import java.util.regex.Pattern;

import oith.ws.dom.core.Profile;
import oith.ws.dom.core.User;
import oith.ws.dto._SearchDTO;
import oith.ws.exception.ProfileNotFoundException;
import oith.ws.repo.ProfileRepository;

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

@Service("profileService")
@Transactional(readOnly = true)
public class ProfileServiceImpl implements ProfileService {

	private static final Logger LOGGER = LoggerFactory
			.getLogger(ProfileServiceImpl.class);

	@Autowired
	private ProfileRepository profileRepository;

	@Autowired
	private MongoTemplate mongoTemplate;

	public void setProfileRepository(ProfileRepository profileRepository) {
		this.profileRepository = profileRepository;
	}

	public MongoTemplate getMongoTemplate() {
		return mongoTemplate;
	}

	@Override
	@Transactional
	public Profile create(Profile profile) {
		LOGGER.debug("Creating a new user with information: " + profile);
		return profileRepository.save(profile);
	}

	@Override
	@Transactional
	public Profile findByUser(User user) {
		System.out.println("eeeeeeeee profil find by id"+user);
		return profileRepository.findByUser(user);
	}
	
	@Override
	@Transactional
	public Profile findById(String id) {
		System.out.println("eeeeeeeee profil find by id"+id);
		// Returns null when no document has this id.
		return profileRepository.findOne(id);
	}

	@Override
	@Transactional(rollbackFor = ProfileNotFoundException.class)
	public Profile delete(String id) throws ProfileNotFoundException {
		// Looking the profile up first turns an unknown id into ProfileNotFoundException instead
		// of a silent no-op; rollbackFor is named because Spring rolls back only on unchecked
		// exceptions by default. The profile returned is the one just removed.
		Profile profile = profileRepository.findOne(id);
		if (profile == null) {
			throw new ProfileNotFoundException();
		}
		profileRepository.delete(profile);
		return profile;
	}

	@Override
	@Transactional
	public Iterable<Profile> findAll() {
		return profileRepository.findAll();
	}

	@Override
	@Transactional(rollbackFor = ProfileNotFoundException.class)
	public Profile update(Profile updated) throws ProfileNotFoundException {
		// Saves the argument as given, with no lookup: the stored document is replaced by it, or
		// inserted when no document has its id, so this overload never raises
		// ProfileNotFoundException.
		return profileRepository.save(updated);
	}
	
	@Override
	@Transactional(rollbackFor = ProfileNotFoundException.class)
	public Profile update(Profile updated,String cols) throws ProfileNotFoundException {
		
		// The stored profile is both the copy target and the object saved, so the argument itself
		// is never written; a null here means the id is unknown.
		Profile profile = profileRepository.findOne(updated.getId());
		if (profile == null) {
			throw new ProfileNotFoundException();
		}
		// A failed copy, such as a name in cols that is no property, throws before anything is saved.
		try {
			MacUtils.copyProperties(profile, updated, cols);
		} catch (Exception e) {
			// Any failure, checked or not, is rethrown as IllegalArgumentException with cols in
			// the message and the original as cause; being unchecked, it also rolls back under
			// Spring's default rule.
			throw new IllegalArgumentException("Cannot copy " + cols + ": " + e, e);

		}
		profile = profileRepository.save(profile);
		return profile;
	}

	@Override
	@Transactional
	public List<Profile> findAll(_SearchDTO pageable) {
		Query query = new Query();
		// PageRequest counts pages from zero and rejects a size below one; results come back
		// ordered by fullName ascending.
		PageRequest request = new PageRequest(pageable.getPage(),
				pageable.getPageSize(), new Sort(Sort.Direction.ASC, new String[]{"fullName"}));
		query.with(request);
		List<Profile> profiles = mongoTemplate.find(query, Profile.class);
		long totalRecs = mongoTemplate.count(query, Profile.class);
		// Rounds up so a partial last page counts: 23 records at page size 10 give 2.3, which
		// becomes 3 pages.
		pageable.setTotalPages((int) Math.ceil(1.0 * totalRecs
				/ pageable.getPageSize()));
		pageable.setTotalRecs(totalRecs);
		return profiles;
	}

	@Override
	@Transactional
	public List<Profile> search(_SearchDTO pageable) {
		LOGGER.debug("Searching accBnks with search criteria: " + pageable);
		// case-insensitive regex match on either field, built without string concatenation
		String term = Pattern.quote(String.valueOf(pageable.getSearchTerm()));
		Query query = new Query(new Criteria().orOperator(
				Criteria.where("firstName").regex(term, "i"),
				Criteria.where("lastName").regex(term, "i")));
		PageRequest request = new PageRequest(pageable.getPage(),
				pageable.getPageSize(), new Sort(Sort.Direction.ASC, new String[]{"fullName"}));
		query.with(request);
		List<Profile> profiles = mongoTemplate.find(query, Profile.class);
		long totalRecs = mongoTemplate.count(query, Profile.class);
		System.out.println("data on srach: " + totalRecs + " data: " + profiles);
		pageable.setTotalPages((int) Math.ceil(1.0 * totalRecs
				/ pageable.getPageSize()));
		System.out.println("yyyyyyyyy: rr:" + (int) Math.ceil(1.5));
		pageable.setTotalRecs(totalRecs);
		return profiles;
	}

}
