/*
 * Holds a fixed set of email addresses and answers whether a given address is in it, giving a
 * yes-or-no promo-code eligibility check with no other state or setup.
 */
package com.caldeto.ui.android.subscriptions;

import java.util.Arrays;
import java.util.HashSet;
import java.util.Set;

public final class PromoCodeUsers {

    /**
     * Built once when the class loads and never changed afterwards. Copying the list into a
     * HashSet gives constant-time lookups and collapses any repeated address into a single entry,
     * so the set can hold fewer entries than the list has strings.
     */
    private final static Set<String> emails = new HashSet<>(Arrays.asList(
            "user01@mail.example","user02@mail.example","user03@mail.example","user04@mail.example","user05@mail.example","user06@mail.example","user07@mail.example","user08@mail.example","user09@mail.example","user10@mail.example","user11@mail.example","user12@mail.example","user13@mail.example","user14@mail.example","user15@mail.example","user16@mail.example","user17@mail.example","user18@mail.example","user19@mail.example","user20@mail.example","user21@mail.example","user22@mail.example","user23@mail.example","user24@mail.example","user25@mail.example","user26@mail.example","user27@mail.example","user28@mail.example","user29@mail.example","user30@mail.example","user31@mail.example","user32@mail.example","user33@mail.example","user34@mail.example","user35@mail.example","user36@mail.example","user37@mail.example","user38@mail.example","user39@mail.example","user40@mail.example","user41@mail.example","user42@mail.example","user43@mail.example","user44@mail.example","user45@mail.example","user46@mail.example","user47@mail.example","user48@mail.example","user49@mail.example","user50@mail.example","user51@mail.example","user52@mail.example","user53@mail.example","user54@mail.example","user55@mail.example","user56@mail.example","user57@mail.example","user58@mail.example","user59@mail.example","user60@mail.example","user61@mail.example","user62@mail.example","user63@mail.example","user64@mail.example","user65@mail.example","user66@mail.example","user67@mail.example","user68@mail.example","user69@mail.example","user70@mail.example","user71@mail.example","user72@mail.example","user73@mail.example","user74@mail.example","user75@mail.example","user76@mail.example","user43@mail.example","user39@mail.example","user77@mail.example","user78@mail.example","user79@mail.example","user80@mail.example","user81@mail.example","user82@mail.example","user83@mail.example","user84@mail.example","User85@mail.example","user86@mail.example","user87@mail.example","user88@mail.example","user89@mail.example","user90@mail.example","user91@mail.example","user92@mail.example","user93@mail.example","user94@mail.example","user95@mail.example","user96@mail.example","user97@mail.example"));

    /**
     * Matching is exact and case-sensitive, with no trimming or lowercasing. An address that
     * differs from a stored one only in letter case or by surrounding spaces returns false. A null
     * argument also returns false, because the set holds no null element.
     */
    public static boolean isEligible(String email) {
        return emails.contains(email);
    }
}
