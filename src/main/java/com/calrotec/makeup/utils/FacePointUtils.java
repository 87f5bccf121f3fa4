/*
 * Converts face landmark data between JSON, where each named point has x and y in percent of the
 * image size, and a flat int array of pixel coordinates. The array holds x,y pairs in
 * landmarkNames order, 83 points or 166 ints, so parseFacePoints and formatFacePoints round-trip
 * only while that order is unchanged. parseFaceRect turns a stored bracketed float list into a
 * pixel rectangle through FloatArrayUtils, and reportFaceTime sends a request duration to two
 * trackers.
 */
package com.calrotec.makeup.utils;

import android.content.Context;

import com.calrotec.lib.StatsTracker;
import com.calrotec.lib.UmengTracker;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 保存的关键点数据是按照{@link #landmarkNames}的顺序来存取的
 */
public final class FacePointUtils {
	
	/**
	 * facepp的人脸83个关键点的名称
	 * 
	 * 注意：该数组的顺序不要变动
	 */
	private static String[] landmarkNames = new String[] { 
			"nose_contour_left1",
			"nose_contour_left2",
			"left_eyebrow_lower_middle",
			"nose_contour_left3",
			"mouth_upper_lip_left_contour1",
			"mouth_upper_lip_left_contour2",
			"left_eye_top",
			"right_eye_upper_left_quarter",
			"right_eye_bottom",
			"nose_contour_lower_middle",

			"right_eyebrow_lower_right_quarter",
			"mouth_upper_lip_left_contour3", 
			"left_eyebrow_upper_left_quarter",
			"left_eyebrow_lower_right_quarter",
			"left_eye_upper_left_quarter",
			"nose_contour_right1",
			"left_eye_upper_right_quarter",
			"nose_contour_right2",
			"nose_contour_right3",
			"mouth_upper_lip_right_contour1",

			"mouth_upper_lip_right_contour2",
			"mouth_upper_lip_right_contour3",
			"left_eyebrow_left_corner",
			"left_eye_lower_right_quarter",
			"mouth_lower_lip_right_contour3",
			"nose_left",
			"mouth_lower_lip_right_contour1",
			"left_eye_center",
			"right_eye_lower_right_quarter",
			"mouth_lower_lip_right_contour2",

			"nose_right",
			"left_eyebrow_right_corner",
			"right_eye_lower_left_quarter",
			"right_eye_top",
			"left_eye_right_corner",
			"right_eyebrow_right_corner",
			"mouth_upper_lip_top",
			"right_eye_right_corner",
			"contour_left8",
			"contour_left9",

			"left_eye_left_corner",
			"left_eye_bottom",
			"left_eyebrow_lower_left_quarter",
			"contour_left4",
			"contour_left5",
			"contour_left6",
			"mouth_upper_lip_bottom",
			"contour_left7",
			"contour_right6",
			"contour_right5",

			"contour_left1",
			"right_eye_upper_right_quarter",
			"contour_right4",
			"contour_left2",
			"mouth_right_corner",
			"contour_right3",
			"contour_left3",
			"contour_right2",
			"contour_chin",
			"contour_right1",

			"right_eyebrow_lower_middle",
			"right_eyebrow_upper_middle",
			"nose_tip",
			"right_eye_left_corner",
			"mouth_lower_lip_top",
			"right_eyebrow_upper_left_quarter",
			"right_eye_center",
			"mouth_lower_lip_left_contour2",
			"left_eye_lower_left_quarter",
			"mouth_lower_lip_left_contour3",

			"left_eyebrow_upper_middle",
			"left_eye_pupil",
			"mouth_lower_lip_left_contour1",
			"right_eyebrow_left_corner",
			"right_eye_pupil",
			"right_eyebrow_upper_right_quarter",
			"mouth_left_corner",
			"left_eyebrow_upper_right_quarter",
			"contour_right7",
			"contour_right8",

			"contour_right9",
			"mouth_lower_lip_bottom",
			"right_eyebrow_lower_left_quarter" 
	};
	
	/**
	 * Sends the same duration to UmengTracker, whose event name depends on the locale, and to
	 * StatsTracker, where the locale picks the map key instead.
	 */
	public static void reportFaceTime(Context context, int time) {
		HashMap<String, String> params = new HashMap<String, String>();
		params.put("Time", String.valueOf(time));
		UmengTracker.onEventValue(context, 
				MakeupUtils.isChineseLocale(context) ? "facepp_time" : "facepp_time_foreign",
						params, time);
		
		String labelKey =  MakeupUtils.isChineseLocale(context) ? "Time" : "Foreign-Time";
		Map<String, Object> params2 = new HashMap<String, Object>();
		params2.put(labelKey, time);
		StatsTracker.onEventMap(context, "FacePP\u8bf7\u6c42\u65f6\u957f", "FacePP\u8bf7\u6c42\u65f6\u957f", params2);
	}
	
	/**
	 * 把facepp的人脸JSON数据解析为关键点数组
	 * 
	 * @param pointJson
	 * @param bmpWidth
	 * @param bmpHeight
	 * @return 关键点数组，解析失败时返回null
	 */
	public static int[] parseFacePoints(String pointJson, int bmpWidth, int bmpHeight) {
		int[] points = null;
		try {
			// Text that is not a JSON object throws JSONException here and yields null; a missing
			// point makes extractLandmarks return null as well.
			JSONObject pointObj = new JSONObject(pointJson);
			points = extractLandmarks(pointObj, bmpWidth, bmpHeight);
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return points;
	}
	
	/**
	 * The inverse of {@link #parseFacePoints}: x,y pairs in landmarkNames order become a JSON
	 * object of named points in percent of the image size.
	 */
	public static String formatFacePoints(int[] points, int bmpWidth, int bmpHeight) {
		JSONObject pointObj = new JSONObject();
		try {
			for (int i = 0; i < landmarkNames.length; i++) {
				JSONObject curPoint = new JSONObject();
				// Pixels become percent: x=200 in an 800-wide image gives 25.0. points needs at
				// least 166 ints, and a zero width or height gives an infinite or NaN value that
				// put rejects with JSONException, so null is returned.
				curPoint.put("x", points[2 * i] * 100.0 / bmpWidth);
				curPoint.put("y", points[2 * i + 1] * 100.0 / bmpHeight);
				pointObj.put(landmarkNames[i], curPoint);
			}
		} catch (JSONException e) {
			e.printStackTrace();
			return null;
		}
		return pointObj.toString();
	}

	private static int[] extractLandmarks(JSONObject pointObj, int bmpWidth, int bmpHeight) {
		int[] ponits = null;
		try {
			// Allocated for all 83 points up front; one missing or malformed point fails the whole
			// parse and null is returned, never a partial array.
			ponits = new int[2 * landmarkNames.length];
			int index = 0;
			for (String curPointName : landmarkNames) {
				JSONObject curPoint = pointObj.getJSONObject(curPointName);
				// Percent back to pixels with rounding: x=25.0 in an 800-wide image gives 200; the
				// value is cast to float before dividing.
				ponits[index] = Math.round((float)curPoint.getDouble("x") / 100 * bmpWidth);
				ponits[index + 1] = Math.round((float)curPoint.getDouble("y") / 100 * bmpHeight);
				index = index + 2;
			}
		} catch (JSONException e) {
			e.printStackTrace();
			ponits = null;
		}
		
		return ponits;
	}
		
	/**
	 * 从字符串建FaceRect.
	 * 
	 * @param faceRectStr
	 * 				存储的人脸区域字符串。
	 * @return int的left, top, width, height的数组
	 */
	public static int[] parseFaceRect(String faceRectStr, int bmpWidth, int bmpHeight) {
		float[] normalizedFacePos = FloatArrayUtils.parseFloatArray(faceRectStr);
		// An empty or "null" string, or fewer than four values, gives null.
		if (FloatArrayUtils.isEmptyArray(normalizedFacePos) || normalizedFacePos.length < 4) {
			return null;
		}
		int[] facePos = new int[4];
		// (left, top, width, height)
		facePos[0] = Math.round(normalizedFacePos[0] * bmpWidth);
		facePos[1] = Math.round(normalizedFacePos[1] * bmpHeight);
		// The stored values are left, top, right and bottom as fractions, and width and height
		// come from the differences; [0.2, 0.3, 0.6, 0.9] on 1000x500 gives 200, 150, 400, 300,
		// and abs keeps sizes positive if corners are swapped.
		facePos[2] = Math.round(Math.abs(normalizedFacePos[2] - normalizedFacePos[0]) * bmpWidth);
		facePos[3] = Math.round(Math.abs(normalizedFacePos[3] - normalizedFacePos[1]) * bmpHeight);

		return facePos;
	}

}
