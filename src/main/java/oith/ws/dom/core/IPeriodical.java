/*
 * Contract for a start and end date pair, with nothing here enforcing their order.
 */
package oith.ws.dom.core;

import java.util.Date;

public interface IPeriodical {

    public Date getStartDate();

    public void setStartDate(Date startDate);

    public Date getEndDate();

    public void setEndDate(Date endDate);

}
