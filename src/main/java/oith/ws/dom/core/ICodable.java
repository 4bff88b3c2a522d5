/*
 * Serializable contract for types that expose a readable and writable code string.
 */
package oith.ws.dom.core;

import java.io.Serializable;

public interface ICodable extends Serializable{

    public String getCode();

    public void setCode(String code);

}
