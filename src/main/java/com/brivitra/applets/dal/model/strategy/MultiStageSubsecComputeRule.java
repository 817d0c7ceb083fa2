/*
 * Rule carrying a list of SubsecPeriod entries, which the multi-stage subsection strategy reads.
 */
package com.brivitra.applets.dal.model.strategy;

import java.util.List;

import lombok.AllArgsConstructor;
import lombok.Data;

@Data
@AllArgsConstructor
public class MultiStageSubsecComputeRule extends AbstractComputeRule {

    private List<SubsecPeriod> periodList;

}
