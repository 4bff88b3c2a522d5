/*
 * Spring Data CRUD repository for Comment documents keyed by String ids, implemented at runtime.
 */
package oith.ws.repo;

import oith.ws.dom.core.Comment;

import org.springframework.data.repository.CrudRepository;

public interface CommentRepository extends CrudRepository<Comment, String> {

}
