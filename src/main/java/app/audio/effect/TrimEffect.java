/*
 * Holds a trim range and an output path parsed from JSON. The range is kept as two longs in
 * whatever unit the config supplied.
 */
package app.audio.effect;

import android.content.Context;

import com.lannoza.smartaudioeditor.R;

import org.json.JSONException;
import org.json.JSONObject;

public class TrimEffect  extends AudioEffect {

    /**
     * 开始时间
     */
    private long start = 0;
    /**
     * 结束时间
     */
    private long end = 0;

    /**
     * 裁剪文件路径
     */
    private String trimPath;

    public long getStart() {
        return start;
    }

    @Override
    public String getName() {
        return "Trim";
    }

    @Override
    public String getDisplayName(Context context) {
        if(context == null) return getName();
        return context.getString(R.string.audeffect_trim);
    }

    @Override
    protected void parseParams(JSONObject config) {
        try {
            long start = config.getLong("start");
            long end = config.getLong("end");
            // trimPath is optional and never makes the parse fail, while a missing start or end
            // leaves all three fields unset.
            String trimPath = config.optString("trimPath");
            this.start = start;
            this.end = end;
            this.trimPath = trimPath;
        } catch (JSONException ignored) {
        }
    }

    public String getTrimPath() {
        return trimPath;
    }

    public long getEnd() {
        return end;
    }

    public long getDuration() {
        // In the same unit as start and end. It is negative when end precedes start, e.g. start
        // 5000 and end 2000 give -3000.
        return end-start;
    }

}
