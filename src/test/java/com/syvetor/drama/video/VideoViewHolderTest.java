package com.syvetor.drama.video;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import com.syvetor.drama.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** C5: a feed question is answered once; the answer reaches the feed with whether it was right. */
@RunWith(RobolectricTestRunner.class)
public class VideoViewHolderTest {

    @Test
    public void questionIsAnsweredOnce() {
        FrameLayout parent = new FrameLayout(RuntimeEnvironment.getApplication());
        View item = LayoutInflater.from(parent.getContext()).inflate(R.layout.drama_item_video, parent, false);
        VideoViewHolder holder = new VideoViewHolder(item);

        VideoShowBean.AnswerVo right = new VideoShowBean.AnswerVo();
        right.setCorrect(true);
        VideoShowBean question = new VideoShowBean();
        question.setType(1);
        question.setAnswerVos(new ArrayList<>(Arrays.asList(new VideoShowBean.AnswerVo(), right)));

        List<Boolean> answers = new ArrayList<>();
        ListVideoAdapter adapter = new ListVideoAdapter(parent.getContext(), null);
        adapter.setAnswerClickListener((bean, isCorrect, isVideoEnd, isPurpose) -> answers.add(isCorrect));
        holder.onBind(adapter, question);
        holder.showGuideAnswer();
        assertTrue(holder.isShowFinger());

        item.findViewById(R.id.tv_answer_b).performClick();
        item.findViewById(R.id.tv_answer_a).performClick();

        assertEquals(Arrays.asList(true), answers);
        assertTrue(question.isAlreadyAnswer());
        assertFalse(holder.isShowFinger());
        holder.showGuideAnswer();
        assertFalse(holder.isShowFinger());
    }
}
