/*
 * Shows each stored route string in one row of item_query_history, in list order, so index 0 is
 * the top row.
 */
package zhx.application.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.List;

import zhx.application.R;

/**
 * The routes of earlier ticket queries, newest first.
 */
public class QueryHistoryAdapter extends RecyclerView.Adapter<QueryHistoryAdapter.ViewHolder> {

    /**
     * The caller's list itself, not a copy: TicketQryView changes it in place and then calls
     * notifyDataSetChanged, so the rows follow its order and size.
     */
    private final List<String> routes;

    public QueryHistoryAdapter(List<String> routes) {
        this.routes = routes;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because the RecyclerView adds the row itself.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_query_history, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        holder.tvRoute.setText(routes.get(position));
    }

    @Override
    public int getItemCount() {
        return routes.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        TextView tvRoute;

        ViewHolder(View view) {
            super(view);
            tvRoute = view.findViewById(R.id.tv_history_route);
        }
    }
}
