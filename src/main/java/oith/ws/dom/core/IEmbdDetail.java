/*
 * Serializable contract for embedded details: an embdId and an slNo, both nullable Integer values.
 */
package oith.ws.dom.core;

import java.io.Serializable;

public interface IEmbdDetail extends Serializable{

    public Integer getEmbdId();

    public void setEmbdId(Integer embdId);

    public Integer getSlNo();

    public void setSlNo(Integer slNo);

}
