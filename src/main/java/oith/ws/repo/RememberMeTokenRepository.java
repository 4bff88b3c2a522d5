/*
 * MongoRepository for RememberMeToken, which adds paging and batch calls. findBySeries expects at
 * most one match, while findByUsername returns every token for that name, possibly as an empty
 * list.
 */
package oith.ws.repo;

import java.util.List;

import oith.ws.dom.core.RememberMeToken;

import org.springframework.data.mongodb.repository.MongoRepository;

public interface RememberMeTokenRepository extends MongoRepository<RememberMeToken, String> {

    RememberMeToken findBySeries(String series);

    List<RememberMeToken> findByUsername(String username);

}
