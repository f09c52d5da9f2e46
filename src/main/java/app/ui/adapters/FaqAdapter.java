/*
 * Shows a list of questions as cards whose answers open and close on tap, using question and
 * answer arrays from the caller, matched by index. A per-question flag array kept in the adapter
 * decides each answer's visibility at bind time, and the card's click listener flips it, so the
 * state survives row recycling.
 */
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

public class FaqAdapter extends RecyclerView.Adapter<FaqAdapter.FaqViewHolder>{

    /**
     * One entry per question, 0 or 1. With 0, the next tap on that card shows its answer. With 1,
     * it hides it.
     */
    public int[] expandedIndex;
    public Context context;
    public String[] questions;
    public String[] answers;


    /**
     * The arrays are used by index as given. answers must have at least questions.length entries,
     * and a null questions array throws NullPointerException here when its length is read.
     */
    public FaqAdapter(Context context, String[] questions, String[] answers)
    {
        this.context = context;
        this.questions = questions;
        this.answers = answers;
        this.expandedIndex = new int[questions.length];
    }

    @Override
    public int getItemCount()
    {
        // The row count follows questions only, so any extra answers are never shown.
        return questions.length;
    }

    @Override
    public void onBindViewHolder(FaqViewHolder holder, int i)
    {
        // Texts and answer visibility are set on every bind because holders are recycled.
        holder.question.setText(questions[i]);
        holder.answer.setText(answers[i]);
        // Flags start at 0 in a new array, so every answer starts hidden.
        holder.answer.setVisibility(expandedIndex[i] == 1 ? View.VISIBLE : View.GONE);
        holder.card.setOnClickListener(new View.OnClickListener() {
            @SuppressLint("WrongConstant")
            @Override
            public void onClick(View v) {
                // Each question has its own flag: taps alternate between showing and hiding its answer
                if(expandedIndex[i] == 0) {
                    holder.answer.setVisibility(View.VISIBLE);
                    expandedIndex[i]=1;
                }
                else if(expandedIndex[i] == 1)
                {
                    holder.answer.setVisibility(View.GONE);
                    expandedIndex[i]=0;
                }
            }
        });
    }

    @Override
    public FaqViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        // Uses the same row layout as the e-book chapter list, so both adapters depend on the ids
        // crd, qus and ans.
        View view = LayoutInflater.from(context).inflate(R.layout.faq_list, parent, false);
        return new FaqViewHolder(view);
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
