/*
 * Carries one task's command, file path, title, duration and progress through Android's Parcel
 * mechanism. create fills the job inputs, while state, position and count start as null or 0 for
 * later updates. copyOf makes a field-by-field copy. The Parcel constructor must read fields in
 * exactly the order writeToParcel writes them.
 */
package app.model;

import android.os.Parcel;
import android.os.Parcelable;

import app.ffmpeg.command.Command;

public class TaskPayload implements Parcelable {
    /**
     * 状态
     */
    public Status state;
    /**
     * 总时长(毫秒)
     */
    public int durationMs;
    /**
     * 执行的索引位置
     */
    public int position;
    /**
     * 总数量
     */
    public int count;
    /**
     * 命令内容
     */
    public Command payload;
    /**
     * 文件路径
     */
    public String path;
    /**
     * 文件名称
     */
    public String title;

    /**
     * A shallow copy: the Command and strings are shared references, so changes made through
     * dst.payload show through src.
     */
    public static TaskPayload copyOf(TaskPayload src) {
        if (src == null) return null;
        TaskPayload dst = new TaskPayload();
        dst.state = src.state;
        dst.durationMs = src.durationMs;
        dst.position = src.position;
        dst.count = src.count;
        dst.payload = src.payload;
        dst.path = src.path;
        dst.title = src.title;
        return dst;
    }

    /**
     * 当前任务结果的状态
     */
    public enum Status {
        SUCCESS, // 成功
        FAIL, // 失败
        NO_LEFT_SPACE_ERROR, // 失败——剩余空间不足
        CANCEL, // 取消
        RUNNING, // 正在执行
        PENDING, // 等待执行
    }

    public TaskPayload() {

    }

    /**
     * state stays null here, which writeToParcel encodes as -1.
     */
    public static TaskPayload create(Command payload, String path, int durationMs, String title) {
        TaskPayload exeConfig = new TaskPayload();
        exeConfig.payload = payload;
        exeConfig.path = path;
        exeConfig.durationMs = durationMs;
        exeConfig.title = title;
        return exeConfig;
    }

    protected TaskPayload(Parcel in) {
        // Read order mirrors writeToParcel: payload, path, durationMs, position, title, count,
        // state. Swapping any two corrupts every later field.
        payload = in.readParcelable(Command.class.getClassLoader());
        path = in.readString();
        durationMs = in.readInt();
        position = in.readInt();
        title = in.readString();
        count = in.readInt();
        // State travels as its ordinal, with -1 meaning null. Reordering or inserting Status
        // constants changes what stored ordinals decode to.
        int tmpStatus = in.readInt();
        state = tmpStatus == -1 ? null : Status.values()[tmpStatus];
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Command must be Parcelable for writeParcelable, and flags pass through unchanged.
        dest.writeParcelable(payload, flags);
        dest.writeString(path);
        dest.writeInt(durationMs);
        dest.writeInt(position);
        dest.writeString(title);
        dest.writeInt(count);
        dest.writeInt(state == null ? -1 : state.ordinal());
    }

    /**
     * Required by Parcelable; Android uses it to rebuild instances and arrays from a Parcel.
     */
    public static final Creator<TaskPayload> CREATOR = new Creator<TaskPayload>() {
        @Override
        public TaskPayload createFromParcel(Parcel in) {
            return new TaskPayload(in);
        }

        @Override
        public TaskPayload[] newArray(int size) {
            return new TaskPayload[size];
        }
    };
}
