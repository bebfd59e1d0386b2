/*
 * Map utilities: a fixed, closed polygon of wharf patrol coordinates, a ray-casting test of
 * whether a point lies inside a polygon, and a request to resend tasks. The list from wharfArea
 * can be passed straight to PtInPolygon as its vertices. requestResendTasks fires only when
 * AppCache reports a location within the last 30 seconds, and it hands a successful response to
 * TaskModel on a background thread.
 */
package com.soltanor.lib.task.model.map_helper;

import com.soltanor.lib.base.utils.ThreadUtils;
import com.soltanor.lib.data.cache.AppCache;
import com.soltanor.lib.data.common.LatLng;
import com.soltanor.lib.data.http.HttpCallback;
import com.soltanor.lib.data.http.HttpManager;
import com.soltanor.lib.data.http.base.BaseResp;
import com.soltanor.lib.data.http.resp.GetTaskResp;
import com.soltanor.lib.task.model.task.TaskModel;

import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

/**
 * 地图辅助
 */
public class MapHelper {
    /**
     * 码头巡逻区域
     */
    public static List<LatLng> wharfArea() {
        List<LatLng> latLngs = new ArrayList<>();

        latLngs.add(new LatLng(31.315362, 121.653226));
        latLngs.add(new LatLng(31.337292, 121.669991));
        latLngs.add(new LatLng(31.352036, 121.640876));
        latLngs.add(new LatLng(31.330256, 121.625907));
        // The first vertex is repeated to close the ring; the edge from it back to the first
        // vertex has zero length, so PtInPolygon skips it.
        latLngs.add(new LatLng(31.315362, 121.653226));

        return latLngs;
    }

    /**
     * 射线法判断点是否在多边形内
     *
     * @param point   待判断的点
     * @param APoints 多边形的点
     */
    public static boolean PtInPolygon(final LatLng point, final List<LatLng> APoints) {
        int i, j;
        boolean bRet = false;

        // i counts the edges crossed by a ray cast from the point toward higher latitude; edge j
        // runs to j+1, and the modulo wraps the last vertex back to the first.
        for (i = 0, j = 0; j < APoints.size(); ++j) {
            LatLng sp = APoints.get(j);
            LatLng ep = APoints.get((j + 1) % APoints.size());

            // Edges of constant longitude cannot cross the ray, and skipping them also avoids a
            // division by zero below.
            if (sp.getLongitude() == ep.getLongitude()) {
                continue;
            }

            if (point.getLongitude() < Math.min(sp.getLongitude(), ep.getLongitude())) {
                continue;
            }

            // The half-open range [min, max) counts a vertex shared by two edges only once, so a
            // ray passing through a vertex is not counted twice.
            if (point.getLongitude() >= Math.max(sp.getLongitude(), ep.getLongitude())) {
                continue;
            }


            /*  射线法核心代码, 求取 y 坐标使用插入法   */
            double x =
                    (point.getLongitude() - sp.getLongitude())
                            * (ep.getLatitude() - sp.getLatitude())
                            / (ep.getLongitude() - sp.getLongitude())
                            + sp.getLatitude();
            // Example: for the unit square and the point at latitude 0.5, longitude 0.5, the
            // bottom edge gives x = 0 and the top edge gives x = 1, so i = 1.
            if (x > point.getLatitude()) {
                ++i;
            }
        }

        // An odd count means the point is inside; an empty list skips the loop and returns false.
        if ((i % 2) == 1) {
            bRet = true;
        }

        return bRet;
    }

    /**
     * 请求重发的防呆任务
     * 30S内收到过定位数据时，才请求重发任务
     */
    public void requestResendTasks() {
        // 判断最后一次接收时间-30S，来请求
        if (!AppCache.getInstance().is30SecNoLocation()) {
            HttpManager.requestResendTasks(new HttpCallback<GetTaskResp>() {
                @Override
                public void onSuccess(GetTaskResp result, String requestUrl, String requestParams) {
                    // 清除跟车任务
                    AppCache.clearFollowingModelBean();
                    // The following-task cache is cleared on every success callback, before the
                    // result code is checked.
                    if (Objects.equals("200", result.getResultCode())) {
                        // 处理请求到的任务
                        ThreadUtils.execute(() -> TaskModel.getInstance().onReceiveTaskData(result, null));
                    }
                }

                @Override
                public void onFailure(BaseResp failureResult) {
                    HttpManager.uploadLog("请求任务失败：" + failureResult.getResultCode() + " -> " + failureResult.getResultMsg());
                }

                @Override
                public void onError(Throwable throwable) {
                    HttpManager.uploadLog("请求任务失败：" + throwable.getMessage());
                }

                // Start and completion need no action here.
                @Override
                public void onComplete() {

                }

                @Override
                public void onStart(Disposable d) {

                }
            });
        }
    }
}
