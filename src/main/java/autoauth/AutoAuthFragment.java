package autoauth;

import androidx.fragment.app.Fragment;

/** Marks an automatic sign-in in progress, under the tag "auto-auth". */
public class AutoAuthFragment extends Fragment {
}
