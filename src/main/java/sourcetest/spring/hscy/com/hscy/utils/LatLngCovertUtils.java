/*
 * Converts a GPS (WGS-84) LatLng into AMap's coordinate system, using a new CoordinateConverter
 * per call that is given the source type and point before convert runs.
 */
package sourcetest.spring.hscy.com.hscy.utils;

import android.content.Context;

import com.amap.api.maps.CoordinateConverter;
import com.amap.api.maps.model.LatLng;

public class LatLngCovertUtils {

    public static LatLng covertGpsLatToGaoDe(Context ctx, LatLng sourceLatLng) {

        CoordinateConverter converter = new CoordinateConverter(ctx);
// CoordType.GPS 待转换坐标类型
        converter.from(CoordinateConverter.CoordType.GPS);
// sourceLatLng待转换坐标点 LatLng类型
        converter.coord(sourceLatLng);
// 执行转换操作
        return converter.convert();
    }
}
