package oith.ws.dom.core;

import org.springframework.data.annotation.Id;

/**
 * Base of every stored document: holds the id MongoDB assigns on the first save.
 */
public abstract class AbstDoc {

    @Id
    private String id;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

}
