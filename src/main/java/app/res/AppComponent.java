package app.res;

import app.player.Q_2;

import app.sort.dialog.A_2;
import app.sort.dialog.E_2;

/**
 * Component that holds the singleton component and its parent component.
 */
public final class AppComponent implements w6.c_2, X6.f_2, X6.p_2, c7.g_2, c7.k, d7.d_2, d7.h_2, d7.r_2, g7.f_2,
        g7.j_2, i7.k, i7.p_2, Q_2, Y7.q_2, f8.e_2, j8.h_2, l8.g_2, m8.f_2, o8.e_2, q8.h_2, r8.f_2,
        app.sort.dialog.f_2, app.sort.dialog.t, app.sort.dialog.w_2, A_2, E_2, v8.f_2, v8.j_2, x8.b_2, y8.d_2,
        A8.d_2, B8.o_2, D8.f_2, G8.g_2, I8.i_2, I8.q_2, K8.h_2, L8.i_2, M8.l_2, M8.A_2, P8.e_2, R8.i_2, R8.k,
        R8.m_2, R8.q_2, R8.u_2, T8.k, U8.f_2, X8.e_2, Z8.i_2, a9.j_2, i9.m_2, i9.p_2, j9.g_2, j9.o_2, r9.d_2,
        s9.f_2, s9.k, u9.e_2, w9.g_2, w9.o_2, C9.f_2, Y9.b_2, ba.a_2 {
    public final AppComponent2 appComponent;
    public final ParentComponent parentComponent;

    /**
     * The retained component is accepted but not stored, so nothing in this class can reach it
     * after construction.
     */
    public AppComponent(AppComponent2 appComponent, ComponentImpl retainedComponent, ParentComponent parentComponent) {
        // Both fields are final and assigned once here, so they never change after construction.
        this.appComponent = appComponent;
        this.parentComponent = parentComponent;
    }
}
