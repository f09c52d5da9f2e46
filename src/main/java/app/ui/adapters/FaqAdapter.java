package app.ui.adapters;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.bramedex.cricketfootballpredication.fantasyprediction.R;

/**
 * Expandable question list. questions[i] pairs with answers[i] by index.
 */
public class FaqAdapter extends RecyclerView.Adapter<FaqAdapter.FaqViewHolder>{

    /**
     * Holds only 0 or 1. With 0, the next tap on any card shows that card's answer. With 1, it
     * hides it.
     */
    public int expandedIndex = 0;
    public Context context;
    public String[] questions;
    public String[] answers;


    public FaqAdapter(Context context, String[] questions, String[] answers)
    {
        this.context = context;
        this.questions = questions;
        this.answers = answers;
    }

    @Override
    public int getItemCount()
    {
        // The row count comes from questions, so answers needs at least as many entries, or bind
        // throws ArrayIndexOutOfBoundsException. An empty array shows no rows.
        return questions.length;
    }

    @Override
    public void onBindViewHolder(FaqViewHolder holder, int i)
    {
        // Texts are set on every bind because holders are recycled. Answer visibility is not set
        // here, so it stays as the layout or earlier taps left it.
        holder.question.setText(questions[i]);
        holder.answer.setText(answers[i]);
        holder.card.setOnClickListener(new View.OnClickListener() {
            @SuppressLint("WrongConstant")
            @Override
            public void onClick(View v) {
                // One flag is shared by all cards: taps alternate between showing and hiding the tapped answer
                if(expandedIndex == 0) {
                    holder.answer.setVisibility(View.VISIBLE);
                    expandedIndex=1;
                }
                else if(expandedIndex == 1)
                {
                    holder.answer.setVisibility(View.GONE);
                    expandedIndex=0;
                }
            }
        });
    }

    @Override
    public FaqViewHolder onCreateViewHolder(ViewGroup v, int i) {

        View parent = LayoutInflater.from(context).inflate(R.layout.faq_list, v, false);
        FaqViewHolder holder = new FaqViewHolder(parent);

        return holder;
    }

    public class FaqViewHolder extends RecyclerView.ViewHolder
    {
        public CardView card;

        public TextView question, answer;

        public FaqViewHolder(View view)
        {
            super(view);
            card = view.findViewById(R.id.crd);
            question = view.findViewById(R.id.qus);
            answer = view.findViewById(R.id.ans);
        }
    }

}
