package com.galnodor.staff.home.fragment

import com.galnodor.workorder.dialog.WorkOrderMoreOperationDialog

/** The task list's listener for the work order's "more" dialog: the list needs no callback from it. */
class NoOpDialogListener : WorkOrderMoreOperationDialog.Listener
