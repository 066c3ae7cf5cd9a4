/*
 * Shows certificate entries in a RecyclerView using one of two row layouts per item.
 * getItemViewType sends an entry whose getType() equals "1" to TYPE_1, and onCreateViewHolder
 * inflates that as a PersonalViewHoler; every other entry gets the company layout and a
 * CompanyViewHoler. onBindViewHolder fills the holder from the entry at the same position and
 * masks the personal card number through replace. It also sends taps on the certificate text to
 * the listener with the bound position. The constructor's type field only picks the certificate
 * button label, and both row kinds use it the same way.
 */
package com.valsato.handball.moudule.certificate.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.valsato.handball.R;
import com.valsato.handball.moudule.certificate.entity.CertificateListEntity;

import java.util.List;

public class CertificateApdater extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Context context;
    private List<CertificateListEntity> list;
    private OnItemNewsClickListener clickListener;
    /**
     * Screen mode from the constructor: 1 selects the first certificate label in both row kinds,
     * and any other value selects the second.
     */
    private int type;
    /**
     * View-type codes returned by getItemViewType. onCreateViewHolder tests only TYPE_1, so every
     * other code builds a company row.
     */
    final int TYPE_1 = 0;
    final int TYPE_2 = 1;
    final int TYPE_3 = 3;

    /**
     * The list reference is stored as given, so the caller's later changes to it are what gets
     * bound. A null list gives zero items. A null listener makes certificate taps do nothing.
     */
    public CertificateApdater(Context context, List<CertificateListEntity> list, OnItemNewsClickListener onItemNewsClickListener, int type) {
        this.context = context;
        this.list = list;
        this.clickListener = onItemNewsClickListener;
        this.type = type;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int viewType) {
        // inflate is called with attachToRoot false because RecyclerView attaches item views
        // itself. Only TYPE_1 produces a personal row; the else branch takes TYPE_2 and anything
        // else.
        if (viewType == TYPE_1) {
            View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_certificatelist, viewGroup, false);
            return new PersonalViewHoler(view);
        } else {
            View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_certificatelist_company, viewGroup, false);
            return new CompanyViewHoler(view);
        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, final int position) {
        // The holder's class was fixed by getItemViewType, so the entity's type is not read again
        // here; the instanceof test alone picks which fields get filled.
        CertificateListEntity entity = list.get(position);
        if (viewHolder instanceof PersonalViewHoler) {
            PersonalViewHoler holer = (PersonalViewHoler) viewHolder;
            holer.tvNumber.setText(entity.getCertificateNum());
            holer.tvNamer.setText(entity.getName());
            holer.tvSex.setText(entity.getSex());
            holer.tvCerdentialsType.setText(entity.getCardTypeName());
            // Keeps the first 6 and last 4 characters. For example, an 18-character number shows 6
            // characters, 8 asterisks, then 4 characters. Numbers shorter than 10 characters
            // appear in full.
            holer.tvCredentialsNum.setText(replace(entity.getCardNum(),6,4));
            holer.tvCredentialsUnit.setText(entity.getPidName());
            // A listener is set on every bind because holders are recycled and must not keep the
            // previous item's handler. It reports the position value passed to this bind.
            holer.tvCertificate.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (clickListener != null) {
                        clickListener.OnClick(position);
                    }
                }
            });
            if (type == 1) {
                holer.tvCertificate.setText("申请证书");
            } else {
                holer.tvCertificate.setText("查看证书");
            }
        } else {
            // Company rows show only number, name and unit; sex, card type and card number are not
            // displayed.
            CompanyViewHoler holer = (CompanyViewHoler) viewHolder;
            holer.tvNumber.setText(entity.getCertificateNum());
            holer.tvNamer.setText(entity.getName());
            holer.tvCredentialsUnit.setText(entity.getPidName());
            holer.tvCertificate.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (clickListener != null) {
                        clickListener.OnClick(position);
                    }
                }
            });
            if (type == 1) {
                holer.tvCertificate.setText("申请证书");
            } else {
                holer.tvCertificate.setText("查看证书");
            }
        }
    }

    @Override
    public int getItemViewType(int position) {
        // Only the exact string "1" makes a personal row; every other string falls through to the
        // company layout.
        if (list.get(position).getType().equals("1")) {
            return TYPE_1;
        } else {
            return TYPE_2;
        }
    }

    @Override
    public int getItemCount() {
        // A null list is reported as zero items, so nothing is bound.
        return list == null ? 0 : list.size();
    }

    /**
     * Callback for taps on a row's certificate text; it receives the adapter position of that row.
     */
    public interface OnItemNewsClickListener {
        void OnClick(int position);
    }

    /**
     * Looks up the seven text views once when the holder is created, so binding only sets text and
     * listeners.
     */
    public class PersonalViewHoler extends RecyclerView.ViewHolder {
        public TextView tvNumber;
        public TextView tvNamer;
        public TextView tvSex;
        public TextView tvCerdentialsType;
        public TextView tvCredentialsNum;
        public TextView tvCredentialsUnit;
        public TextView tvCertificate;


        public PersonalViewHoler(View view) {
            super(view);
            tvNumber = view.findViewById(R.id.tv_number);
            tvNamer = view.findViewById(R.id.tv_namer);
            tvSex = view.findViewById(R.id.tv_sex);
            tvCerdentialsType = view.findViewById(R.id.tv_credentialsType);
            tvCredentialsNum = view.findViewById(R.id.tv_credentialsNum);
            tvCredentialsUnit = view.findViewById(R.id.tv_credentialsUnit);
            tvCertificate = view.findViewById(R.id.tv_certificate);

        }
    }

    /**
     * Reuses the personal row's view ids for its shared fields, so the company layout must define
     * tv_number, tv_namer, tv_credentialsUnit and tv_certificate.
     */
    public class CompanyViewHoler extends RecyclerView.ViewHolder {
        public TextView tvNumber;
        public TextView tvNamer;
        public TextView tvCredentialsUnit;
        public TextView tvCertificate;

        public CompanyViewHoler(View view) {
            super(view);
            tvNumber = view.findViewById(R.id.tv_number);
            tvNamer = view.findViewById(R.id.tv_namer);
            tvCertificate = view.findViewById(R.id.tv_certificate);
            tvCredentialsUnit = view.findViewById(R.id.tv_credentialsUnit);
        }
    }

    /**
     * Masks the middle of a string with '*', keeping the first {@code header} and last {@code footer} characters.
     */
    private String replace(String str, int header, int footer) {
        // A null string, or one shorter than header + footer (10 here), is returned unmasked.
        if (str == null || str.length() < header + footer) {
            return str;
        }
        int length = str.length();
        String center = "";
        // Appends one asterisk for each hidden character, length minus header minus footer in
        // total; a string of exactly 10 characters gets none and comes back unchanged.
        for (int i = 0; i < (length - header - footer); i ++) {
            center = center +"*";
        }
        // Worked example: "abcdefghijk" (11 characters) gives "abcdef" + "*" + "hijk".
        return str.substring(0, header) + center + str.substring(length - footer, length);
    }
}
