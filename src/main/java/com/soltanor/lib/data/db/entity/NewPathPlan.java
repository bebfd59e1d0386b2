package com.soltanor.lib.data.db.entity;

import com.google.gson.JsonElement;
import com.soltanor.lib.data.http.base.BaseResp;

/**
 * Reply of bydPathPlan. resultData is kept as the JSON the server sent (an array of road points
 * with coordinate, roadId, oisDirection, oisPointType and roadName), because the caller turns it
 * back into JSON text for TaskUtils.generatePlanRoad.
 */
public class NewPathPlan extends BaseResp {

    public JsonElement resultData;
}
