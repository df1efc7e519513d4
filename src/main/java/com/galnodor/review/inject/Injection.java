/*
 * Hands out the review data source; each call returns ReviewRepository's shared instance.
 */
package com.galnodor.review.inject;

import com.galnodor.review.network.IReviewDataSource;
import com.galnodor.review.network.ReviewRepository;

public class Injection {
    public static IReviewDataSource provideRepository() {
        return ReviewRepository.getInstance();
    }
}
