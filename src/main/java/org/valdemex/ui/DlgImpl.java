package org.valdemex.ui;

import java.awt.event.ActionEvent;
import java.awt.event.MouseEvent;

/**
 * 为各个表单增加操作时，需要实现以下的各个方法
 */
public interface DlgImpl {

	// 将不可见的控件设置为不可见
	void setUnVisibles();

	// 设置所有可编辑的控件为可编辑性
	void setEditables();
	
	// 设置所有不可编辑的控件为不可编辑性
	void setUnEditables();

	// 重置所有可编辑的对象
	void resetFields();

	// 表格点击触发的事件
	void tbMouseClicked(MouseEvent evt);

	// 新增
	void newActionPerformed(ActionEvent event);

	// 保存
	void saveActionPerformed(ActionEvent event);

	// 修改
	void modifyActionPerformed(ActionEvent event);

	// 删除
	void deleteActionPerformed(ActionEvent event);

	// 查询
	void searchActionPerformed(ActionEvent event);

	// 重置查询条件
	void resetActionPerformed(ActionEvent event);

	// 上一条
	void preActionPerformed(ActionEvent event);

	// 下一条
	void nextActionPerformed(ActionEvent event);

	// 提交
	void submitActionPerformed(ActionEvent event);

	// 撤回
	void cancelActionPerformed(ActionEvent event);

	// 审核
	void checkActionPerformed(ActionEvent event);

	// 确认
	void confirmActionPerformed(ActionEvent event);

	// 作废
	void invaildActionPerformed(ActionEvent event);

	// 导入
	void importActionPerformed(ActionEvent event);

	// 导出
	void exportActionPerformed(ActionEvent event);

	// 打印
	void printActionPerformed(ActionEvent event);

	
}
