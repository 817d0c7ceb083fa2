/*
 * Rule carrying a list of TimePeriod entries, set through the all-arguments constructor.
 */
package com.brivitra.applets.dal.model.strategy;

import java.util.List;

import lombok.AllArgsConstructor;
import lombok.Data;

@Data
@AllArgsConstructor
public class MultiStageTimeComputeRule extends AbstractComputeRule {

    private List<TimePeriod> periodList;
}
