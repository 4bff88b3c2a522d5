/*
 * Test classes extend this to share one context and one in-memory server. startContext runs before
 * each class but builds them only the first time, and emptyCollections runs before each test
 * method. page builds the argument that the paging tests pass.
 */
package oith.ws;

import java.net.InetSocketAddress;

import oith.ws.dto._SearchDTO;

import org.junit.Before;
import org.junit.BeforeClass;
import org.springframework.context.annotation.AnnotationConfigApplicationContext;
import org.springframework.data.mongodb.core.MongoTemplate;
import org.springframework.data.mongodb.core.query.Query;

import de.bwaldvogel.mongo.MongoServer;
import de.bwaldvogel.mongo.backend.memory.MemoryBackend;

/**
 * Opens the context from AppConfig once, against an in-process mongo-java-server on a free port,
 * for all test classes. Each test starts with empty collections; their indexes stay.
 */
public abstract class AbstContextTest {

	/**
	 * Static, so it outlives each test class and is reused by the next one.
	 */
	protected static AnnotationConfigApplicationContext context;

	@BeforeClass
	public static void startContext() {
		// Null only for the first class to run; later classes reuse the running server and
		// context.
		if (context == null) {
			InetSocketAddress address = new MongoServer(new MemoryBackend()).bind();
			// These must be set before the context starts: AppConfig's Environment reads them
			// then, and they take precedence over mongo.properties.
			System.setProperty("mongo.host", address.getHostString());
			System.setProperty("mongo.port", String.valueOf(address.getPort()));
			context = new AnnotationConfigApplicationContext(AppConfig.class);
		}
	}

	@Before
	public void emptyCollections() {
		MongoTemplate mongoTemplate = context.getBean(MongoTemplate.class);
		for (String name : mongoTemplate.getCollectionNames()) {
			// An empty Query matches every document, so the data goes but the collection stays,
			// keeping unique indexes such as the one that refuses a second profile for a user.
			mongoTemplate.remove(new Query(), name);
		}
	}

	protected static _SearchDTO page(int page, int pageSize, String term) {
		_SearchDTO dto = new _SearchDTO();
		dto.setPage(page);
		dto.setPageSize(pageSize);
		dto.setSearchTerm(term);
		return dto;
	}

}
