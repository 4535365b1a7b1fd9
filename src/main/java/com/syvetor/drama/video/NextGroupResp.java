/*
 * Carries one group of quiz items mapped from JSON by fastjson, together with a time value, a data
 * string and an item count. As a Parcelable it can be passed between Android components.
 * writeToParcel, the Parcel constructor and readFromParcel all use the same order: long, string,
 * int, then the typed list of VideoShowBean.
 */
package com.syvetor.drama.video;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.Keep;

import com.alibaba.fastjson.annotation.JSONField;

import java.util.List;

import unnamed.StringDecoder;

@Keep
public class NextGroupResp implements Parcelable {
    private long currTime;
    private String encryptedData;
    private int examNum;
    /**
     * fastjson reads and writes this list under the JSON key exams instead of the field name.
     */
    @JSONField(name = "exams")
    private List<VideoShowBean> videoExamVos;

    public long getCurrTime() {
        return currTime;
    }

    public String getEncryptedData() {
        return encryptedData;
    }

    public int getExamNum() {
        return examNum;
    }

    public List<VideoShowBean> getVideoExamVos() {
        return videoExamVos;
    }
    public NextGroupResp() {
    }

    /**
     * CREATOR is the static field the Parcelable contract requires; createFromParcel delegates to
     * the Parcel constructor.
     */
    public static final Creator<NextGroupResp> CREATOR = new Creator<NextGroupResp>() {
        @Override
        public NextGroupResp[] newArray(int size) {
            return new NextGroupResp[size];
        }

        @Override
        public NextGroupResp createFromParcel(Parcel in) {
            return new NextGroupResp(in);
        }
    };

    /**
     * Refills an existing instance, reading in exactly the order writeToParcel wrote. This method,
     * the Parcel constructor and writeToParcel must change together, or every later value shifts.
     */
    public void readFromParcel(Parcel in) {
        currTime = in.readLong();
        encryptedData = in.readString();
        examNum = in.readInt();
        // A null list written by writeTypedList comes back as null, not as an empty list.
        videoExamVos = in.createTypedArrayList(VideoShowBean.CREATOR);
    }

    @Override
    public String toString() {
        // Joins each field value behind a label produced by StringDecoder and ends with a closing
        // brace.
        return StringDecoder.decode(new byte[]{}, new byte[]{})+currTime +
                StringDecoder.decode(new byte[]{}, new byte[]{}) + encryptedData +
                '\'' +
                StringDecoder.decode(new byte[]{}, new byte[]{}) + examNum +
                StringDecoder.decode(new byte[]{}, new byte[]{}) + videoExamVos +
                '}';
    }

    @Override
    public int describeContents() {
        // No file descriptors are written, so no content flags are reported.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(currTime);
        dest.writeString(encryptedData);
        dest.writeInt(examNum);
        // The list goes last, so its variable length cannot shift the position of the three fixed
        // fields before it.
        dest.writeTypedList(videoExamVos);

    }

    public void setCurrTime(long currTime) {
        this.currTime = currTime;

    }

    public void setEncryptedData(String encryptedData) {
        this.encryptedData = encryptedData;

    }

    public void setExamNum(int examNum) {
        this.examNum = examNum;
    }

    public void setVideoExamVos(List<VideoShowBean> videoExamVos) {
        this.videoExamVos = videoExamVos;
    }

    /**
     * Used by CREATOR; reads the same four values as readFromParcel, in the same order.
     */
    public NextGroupResp(Parcel in) {
        currTime = in.readLong();
        encryptedData = in.readString();
        examNum = in.readInt();
        videoExamVos = in.createTypedArrayList(VideoShowBean.CREATOR);
    }

}
