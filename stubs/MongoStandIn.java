/*
 * Stand-in for a MongoDB server, for a manual run on a machine that has none: mongo-java-server
 * with its memory backend, on mongo.host and mongo.port (mongo.properties, overridden by system
 * properties of the same name). It serves until stopped, and what it holds is lost then.
 */

import java.util.Properties;

import de.bwaldvogel.mongo.MongoServer;
import de.bwaldvogel.mongo.backend.memory.MemoryBackend;

public class MongoStandIn {

	public static void main(String[] args) throws Exception {
		Properties settings = new Properties();
		settings.load(MongoStandIn.class.getResourceAsStream("/mongo.properties"));
		settings.putAll(System.getProperties());
		MongoServer server = new MongoServer(new MemoryBackend());
		server.bind(settings.getProperty("mongo.host"),
				Integer.parseInt(settings.getProperty("mongo.port")));
		System.out.println("MongoDB stand-in listening on " + server.getLocalAddress());
		Thread.currentThread().join();
	}

}
