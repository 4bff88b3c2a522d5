/*
 * An empty document type that stores only its inherited id.
 */
package oith.ws.dom.core;

import org.springframework.data.mongodb.core.mapping.Document;

@Document(collection = "Lookup")
public class Lookup extends AbstDoc {

}
