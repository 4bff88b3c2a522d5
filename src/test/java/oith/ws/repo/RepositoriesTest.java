/*
 * Checks that each repository for the field-less document types can round-trip a document: save
 * assigns an id, findOne returns the document, and after delete findOne gives null.
 */
package oith.ws.repo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import oith.ws.AbstContextTest;
import oith.ws.dom.core.AbstDoc;
import oith.ws.dom.core.Comment;
import oith.ws.dom.core.Lookup;
import oith.ws.dom.core.Post;
import oith.ws.dom.core.RoleConfig;

import org.junit.Test;
import org.springframework.data.repository.CrudRepository;

public class RepositoriesTest extends AbstContextTest {

	@Test
	public void eachRepositorySavesFindsAndDeletesItsDocument() {
		// Each document holds nothing but its id, so only the collection mapping and the id
		// handling are exercised.
		saveFindDelete(context.getBean(PostRepository.class), new Post());
		saveFindDelete(context.getBean(CommentRepository.class), new Comment());
		saveFindDelete(context.getBean(LookupRepository.class), new Lookup());
		saveFindDelete(context.getBean(RoleConfigRepository.class), new RoleConfig());
	}

	/**
	 * Works for any AbstDoc repository keyed by String; the id is taken from the entity that save
	 * returns, so the test fails if no id was assigned.
	 */
	private <T extends AbstDoc> void saveFindDelete(CrudRepository<T, String> repository, T doc) {
		String id = repository.save(doc).getId();
		assertNotNull(id);
		assertEquals(id, repository.findOne(id).getId());
		repository.delete(id);
		assertNull(repository.findOne(id));
	}

}
