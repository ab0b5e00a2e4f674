/*
 * IntlFlightRecListActivity hands each query's result to setFlights, which swaps the list and
 * redraws; the RecyclerView then asks getItemCount for the size and onBindViewHolder to fill each
 * recycled row from its FlightInfo.
 */
package zhx.application.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import zhx.application.R;
import zhx.application.bean.flight.FlightInfo;

/**
 * The flights of one route and day, one row each.
 */
public class FlightListAdapter extends RecyclerView.Adapter<FlightListAdapter.ViewHolder> {

    /**
     * Starts empty, so the list shows no rows before the first result.
     */
    private List<FlightInfo> flights = new ArrayList<>();

    public void setFlights(List<FlightInfo> flights) {
        // The given list itself is kept, not a copy, and every row is redrawn.
        this.flights = flights;
        notifyDataSetChanged();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated against the parent for its layout params but not attached; the RecyclerView
        // attaches it.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_flight, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        FlightInfo flight = flights.get(position);
        holder.tvFlightNo.setText(flight.getFlightNo());
        holder.tvAirline.setText(flight.getAirline());
        // Departure 08:00 and arrival 10:30 show as "08:00 - 10:30"; a price of 680 shows as
        // "¥680".
        holder.tvTime.setText(flight.getDepTime() + " - " + flight.getArrTime());
        holder.tvPrice.setText("¥" + flight.getPrice());
    }

    @Override
    public int getItemCount() {
        return flights.size();
    }

    /**
     * Holds the four text views found once per row, so binding does not search the layout again.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {
        TextView tvFlightNo;
        TextView tvAirline;
        TextView tvTime;
        TextView tvPrice;

        ViewHolder(View view) {
            super(view);
            tvFlightNo = view.findViewById(R.id.tv_flight_no);
            tvAirline = view.findViewById(R.id.tv_airline);
            tvTime = view.findViewById(R.id.tv_flight_time);
            tvPrice = view.findViewById(R.id.tv_flight_price);
        }
    }
}
