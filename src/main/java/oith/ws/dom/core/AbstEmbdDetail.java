/*
 * Base for embedded detail records, holding the two values IEmbdDetail requires as plain fields.
 * Both start null, and nothing here checks or assigns them.
 */
package oith.ws.dom.core;

public abstract class AbstEmbdDetail implements IEmbdDetail {

    private Integer embdId;

    private Integer slNo;

    @Override
    public Integer getEmbdId() {
        return embdId;
    }

    @Override
    public void setEmbdId(Integer embdId) {
        this.embdId = embdId;
    }

    @Override
    public Integer getSlNo() {
        return slNo;
    }

    @Override
    public void setSlNo(Integer slNo) {
        this.slNo = slNo;
    }

}
