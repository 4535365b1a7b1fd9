package com.syvetor.drama.video;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.Keep;

import java.util.ArrayList;
import java.util.List;

/**
 * One item of the vertical video feed: a question video (type 1) with its answers, or an ad slot (type 2, 3).
 */
@Keep
public class VideoShowBean implements Parcelable {
    private int examId;
    private String playUrl;
    private int type;
    private Boolean hasAd;
    private List<AnswerVo> answerVos = new ArrayList<>();

    public VideoShowBean() {
    }

    protected VideoShowBean(Parcel in) {
        examId = in.readInt();
        playUrl = in.readString();
        type = in.readInt();
        byte hasAdValue = in.readByte();
        hasAd = hasAdValue == 0 ? null : hasAdValue == 1;
        answerVos = in.createTypedArrayList(AnswerVo.CREATOR);
    }

    public static final Creator<VideoShowBean> CREATOR = new Creator<VideoShowBean>() {
        @Override
        public VideoShowBean createFromParcel(Parcel in) {
            return new VideoShowBean(in);
        }

        @Override
        public VideoShowBean[] newArray(int size) {
            return new VideoShowBean[size];
        }
    };

    public int getExamId() {
        return examId;
    }

    public void setExamId(int examId) {
        this.examId = examId;
    }

    public String getPlayUrl() {
        return playUrl;
    }

    public void setPlayUrl(String playUrl) {
        this.playUrl = playUrl;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public Boolean getHasAd() {
        return hasAd;
    }

    public void setHasAd(Boolean hasAd) {
        this.hasAd = hasAd;
    }

    public List<AnswerVo> getAnswerVos() {
        return answerVos;
    }

    public void setAnswerVos(List<AnswerVo> answerVos) {
        this.answerVos = answerVos;
    }

    /**
     * True once one of the answers was chosen.
     */
    public boolean isAlreadyAnswer() {
        if (answerVos == null) {
            return false;
        }
        for (AnswerVo answerVo : answerVos) {
            if (answerVo.isSelected()) {
                return true;
            }
        }
        return false;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(examId);
        dest.writeString(playUrl);
        dest.writeInt(type);
        dest.writeByte((byte) (hasAd == null ? 0 : hasAd ? 1 : 2));
        dest.writeTypedList(answerVos);
    }

    /**
     * One answer of a question video.
     */
    @Keep
    public static class AnswerVo implements Parcelable {
        private boolean correct;
        private boolean selected;

        public AnswerVo() {
        }

        protected AnswerVo(Parcel in) {
            correct = in.readByte() != 0;
            selected = in.readByte() != 0;
        }

        public static final Creator<AnswerVo> CREATOR = new Creator<AnswerVo>() {
            @Override
            public AnswerVo createFromParcel(Parcel in) {
                return new AnswerVo(in);
            }

            @Override
            public AnswerVo[] newArray(int size) {
                return new AnswerVo[size];
            }
        };

        public boolean isCorrect() {
            return correct;
        }

        public void setCorrect(boolean correct) {
            this.correct = correct;
        }

        public boolean isSelected() {
            return selected;
        }

        public void setSelected(boolean selected) {
            this.selected = selected;
        }

        /** Marks this answer as the chosen one. */
        public void select() {
            selected = true;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeByte((byte) (correct ? 1 : 0));
            dest.writeByte((byte) (selected ? 1 : 0));
        }
    }
}
