/*
 * Builds the Spring context that the services, tests and example share. Scanning oith.ws.service
 * registers the service beans, and the repositories are generated from the package of
 * RepositoryPackage. AbstractMongoConfiguration turns mongo() and getDatabaseName() into the
 * MongoTemplate that both use. Every save passes through the validating listener before it is
 * written.
 */
package oith.ws;

import oith.ws.repo.RepositoryPackage;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.context.annotation.Bean;
import org.springframework.context.annotation.ComponentScan;
import org.springframework.context.annotation.Configuration;
import org.springframework.context.annotation.PropertySource;
import org.springframework.core.env.Environment;
import org.springframework.data.mongodb.config.AbstractMongoConfiguration;
import org.springframework.data.mongodb.core.mapping.event.ValidatingMongoEventListener;
import org.springframework.data.mongodb.repository.config.EnableMongoRepositories;
import org.springframework.validation.beanvalidation.LocalValidatorFactoryBean;

import com.mongodb.Mongo;
import com.mongodb.MongoClient;

/**
 * The Spring context: the services, the repositories and the MongoDB connection. The settings come
 * from mongo.properties; system properties of the same name override them.
 */
@Configuration
@ComponentScan("oith.ws.service")
@EnableMongoRepositories(basePackageClasses = RepositoryPackage.class)
@PropertySource("classpath:mongo.properties")
public class AppConfig extends AbstractMongoConfiguration {

	@Autowired
	private Environment env;

	@Override
	protected String getDatabaseName() {
		// The database that AbstractMongoConfiguration uses for the MongoTemplate; null if
		// mongo.database is not set.
		return env.getProperty("mongo.database");
	}

	@Override
	@Bean
	public Mongo mongo() throws Exception {
		// mongo.port must be set and numeric: getProperty converts it to an Integer, which is then
		// unboxed for the int port argument.
		return new MongoClient(env.getProperty("mongo.host"),
				env.getProperty("mongo.port", Integer.class));
	}

	/**
	 * Checks the documents' constraints (javax.validation) before each save.
	 */
	@Bean
	public ValidatingMongoEventListener validatingMongoEventListener() {
		// Calling validator() here goes through the configuration proxy, so the listener gets the
		// single validator bean, not a second instance.
		return new ValidatingMongoEventListener(validator());
	}

	@Bean
	public LocalValidatorFactoryBean validator() {
		return new LocalValidatorFactoryBean();
	}

}
