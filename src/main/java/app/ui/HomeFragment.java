package app.ui;

/**
 * The home screen the history and call-us screens go back to: the dashboard's home.
 */
public class HomeFragment extends DashboardFragment {
}
