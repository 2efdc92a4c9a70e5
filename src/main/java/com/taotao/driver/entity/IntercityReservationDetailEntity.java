/*
 * Groups one line's schedule, held as a LineInfoEntity, with the orders on it, held as a list of
 * LineOrdersEntity, matching the nested shape shown in the comment.
 */
package com.taotao.driver.entity;

import java.util.List;

public class IntercityReservationDetailEntity {

    /**
     * lineInfo : {"endArea":"string","endTime":"string","lineInfoId":"string","lineInfoTimeId":"string","startArea":"string","startTime":"string"}
     * lineOrders : [{"downAddress":"string","downLat":"string","downLgt":"string","mobile":"string","onAddress":"string","onLat":"string","onLgt":"string","orderId":"string","payState":0,"productType":0,"relationPhone":"string"}]
     */

    public LineInfoEntity lineInfo;
    public List<LineOrdersEntity> lineOrders;

    public LineInfoEntity getLineInfo() {
        return lineInfo;
    }

    public List<LineOrdersEntity> getLineOrders() {
        // Returns the list as stored, with no empty-list default, so an unset list comes back as
        // null and iterating over it throws.
        return lineOrders;
    }

    public void setLineInfo(LineInfoEntity lineInfo) {
        this.lineInfo = lineInfo;
    }

    public void setLineOrders(List<LineOrdersEntity> lineOrders) {
        this.lineOrders = lineOrders;
    }


}
