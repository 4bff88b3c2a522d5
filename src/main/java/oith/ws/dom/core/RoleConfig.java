/*
 * An empty document type that stores only its inherited id.
 */
package oith.ws.dom.core;

import org.springframework.data.mongodb.core.mapping.Document;

@Document(collection = "RoleConfig")
public class RoleConfig extends AbstDoc {

}
