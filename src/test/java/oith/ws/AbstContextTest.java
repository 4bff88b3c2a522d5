package oith.ws;

import java.net.InetSocketAddress;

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

	protected static AnnotationConfigApplicationContext context;

	@BeforeClass
	public static void startContext() {
		if (context == null) {
			InetSocketAddress address = new MongoServer(new MemoryBackend()).bind();
			System.setProperty("mongo.host", address.getHostString());
			System.setProperty("mongo.port", String.valueOf(address.getPort()));
			context = new AnnotationConfigApplicationContext(AppConfig.class);
		}
	}

	@Before
	public void emptyCollections() {
		MongoTemplate mongoTemplate = context.getBean(MongoTemplate.class);
		for (String name : mongoTemplate.getCollectionNames()) {
			mongoTemplate.remove(new Query(), name);
		}
	}

}
