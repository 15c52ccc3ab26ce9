/*
 * Binds a list of UnknownContact rows into item_contact views for a RecyclerView and passes each
 * row's chat, call and delete taps to a ContactAdapterListener. The adapter keeps the list it was
 * given and reads it on every count and bind, so it shares that list with its caller. A change
 * made to the list shows on screen only after a notify call, which the delete button makes once
 * the listener returns.
 */
package studios.mb.com.chatwithunknown.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.List;

import studios.mb.com.chatwithunknown.R;
import studios.mb.com.chatwithunknown.model.UnknownContact;

/**
 * Shows each saved number with its time, and hands the row's chat, call and delete taps to the
 * listener.
 */
public class ContactAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Held by reference, not copied here, so getItemCount and onBindViewHolder always see the
     * caller's current contents.
     */
    private final List<UnknownContact> contacts;
    private final ContactAdapterListener listener;

    public ContactAdapter(List<UnknownContact> contacts, ContactAdapterListener listener) {
        this.contacts = contacts;
        this.listener = listener;
    }

    @Override
    public int getItemCount() {
        return contacts.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View row = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_contact, parent, false);
        // RecyclerView.ViewHolder is abstract, hence the empty anonymous subclass; it caches no
        // child views, so each bind looks them up again with findViewById.
        return new RecyclerView.ViewHolder(row) {
        };
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        View row = holder.itemView;
        // Every bind sets fresh click listeners, replacing those a recycled row carried, so each
        // button acts on the contact this row now shows.
        final UnknownContact contact = contacts.get(position);
        ((TextView) row.findViewById(R.id.tv_number)).setText(contact.getPhoneNumber());
        ((TextView) row.findViewById(R.id.tv_time)).setText(contact.getDataTime());
        row.findViewById(R.id.btn_chat).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onChatClick(contact);
            }
        });
        row.findViewById(R.id.btn_call).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Call hands over only the number string, while chat hands over the whole contact.
                listener.onCallClick(contact.getPhoneNumber());
            }
        });
        row.findViewById(R.id.btn_delete).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener removes the contact from the list, so the rows are built again.
                listener.onDeleteClick(position);
                notifyDataSetChanged();
            }
        });
    }

    /**
     * Implemented by the screen that owns the list; onDeleteClick gets a list index, not a
     * contact.
     */
    public interface ContactAdapterListener {
        void onCallClick(String phoneNumber);

        void onChatClick(UnknownContact unknownContact);

        void onDeleteClick(int position);
    }
}
