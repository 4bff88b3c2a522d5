/*
 * Spring Data CRUD repository for Post keyed by String ids, with no extra queries.
 */
package oith.ws.repo;

import oith.ws.dom.core.Post;

import org.springframework.data.repository.CrudRepository;

public interface PostRepository extends CrudRepository<Post, String> {

}
